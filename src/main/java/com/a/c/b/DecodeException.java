package com.a.c.b;

/**
 * Thrown when data does not decode: a required tag is missing, a type does not match or a length is
 * invalid.
 */
public class DecodeException extends RuntimeException
{
	public DecodeException(String message)
	{
		super(message);
	}
}
