/*
 * Holds a reply's fixed header values (version, encoding, sequence, flags), a raw byte payload and
 * two string maps. The outcome of the request is read from the params map under two fixed keys.
 */
package com.a.protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * @see BaseResponse
 */
public final class ServiceResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    public ServiceResponse() {
        // Starting values are version 2 and encoding 2, with sequence and flags at zero, so a
        // fresh response has a non-null empty payload and empty maps.
        this.version = 2;
        this.encoding = 2;
        this.sequence = 0;
        this.flags = 0;
        this.payload = new byte[0];
        this.headers = new HashMap<String, String>();
        this.params = new HashMap<String, String>();
    }

    private void setVersion(short version) {
        this.version = version;
    }

    private void setEncoding(byte encoding) {
        this.encoding = encoding;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }

    private void setFlags(int flags) {
        this.flags = flags;
    }

    private void setPayload(byte[] payload) {
        this.payload = payload;
    }

    private void setHeaders(Map headers) {
        this.headers = headers;
    }

    private void setParams(Map params) {
        this.params = params;
    }

    private short getVersion() {
        return this.version;
    }

    private byte getEncoding() {
        return this.encoding;
    }

    private int getSequence() {
        return this.sequence;
    }

    private int getFlags() {
        return this.flags;
    }

    private byte[] getPayload() {
        return this.payload;
    }

    private Map getHeaders() {
        return this.headers;
    }

    private Map getParams() {
        return this.params;
    }

    /**
     * 请求结果代码
     */
    private int getResultCode() {
        // The code is stored as text. A missing key gives 0, "404" gives 404, and a non-numeric
        // value makes Integer.parseInt throw NumberFormatException.
        String v = (String) this.params.get("STATUS_RESULT_CODE");
        if (v != null) {
            return Integer.parseInt(v);
        }
        return 0;
    }

    /**
     * 请求结果描述
     */
    private String getResultDesc() {
        String desc = (String) this.params.get("STATUS_RESULT_DESC");
        // A missing description becomes an empty string, so this never returns null.
        return desc != null ? desc : "";
    }
}
