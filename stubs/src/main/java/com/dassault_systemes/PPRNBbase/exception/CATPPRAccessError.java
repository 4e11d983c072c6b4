// Stand-in for the PPR base's access error.
package com.dassault_systemes.PPRNBbase.exception;

public class CATPPRAccessError extends Exception
{
}
