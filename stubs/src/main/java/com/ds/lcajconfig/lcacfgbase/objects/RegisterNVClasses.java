// Stand-in for the configuration module's registration of the normal value kinds: NVFactory knows them all.
package com.ds.lcajconfig.lcacfgbase.objects;

public class RegisterNVClasses
{
}
