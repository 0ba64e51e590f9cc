// Stand-in for the LINE SDK's com.linecorp.linesdk.Scope (OAuth scopes asked for at login).
package com.linecorp.linesdk;

import java.util.ArrayList;
import java.util.List;

/** One OAuth scope, named by its OAuth code. */
public final class Scope {
    public static final Scope PROFILE = new Scope("profile");
    public static final Scope OPENID_CONNECT = new Scope("openid");
    public static final Scope OC_EMAIL = new Scope("email");
    public static final Scope OC_ADDRESS = new Scope("address");
    public static final Scope OC_GENDER = new Scope("gender");
    public static final Scope OC_BIRTHDATE = new Scope("birthdate");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The codes of the given scopes, in order. */
    public static ArrayList<String> convertToCodeList(List<Scope> scopes) {
        ArrayList<String> codes = new ArrayList<>();
        if (scopes != null) {
            for (Scope s : scopes) {
                codes.add(s.code);
            }
        }
        return codes;
    }

    @Override
    public String toString() {
        return code;
    }
}
