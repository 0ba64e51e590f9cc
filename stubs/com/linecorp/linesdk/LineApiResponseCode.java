// Stand-in for the LINE SDK's com.linecorp.linesdk.LineApiResponseCode (result codes of a LINE login).
package com.linecorp.linesdk;

/** How a LINE login ended. The stand-in reads it by name from the result Intent. */
public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
