package com.a.protocol;

import java.io.Serializable;
import java.util.Map;

/**
 * Fields common to service responses: protocol version, payload encoding, sequence number, flags,
 * the payload bytes, and the header and parameter maps.
 */
public abstract class BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    protected short version;

    protected byte encoding;

    protected int sequence;

    protected int flags;

    protected byte[] payload;

    protected Map headers;

    protected Map params;
}
