// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineAuthenticationParams (what a LINE login asks for).
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The scopes and bot prompt of one login request. */
public final class LineAuthenticationParams {

    /** Whether to offer adding the channel's bot as a friend. */
    public enum BotPrompt {
        normal
    }

    private final List<Scope> scopes;
    private final BotPrompt botPrompt;

    private LineAuthenticationParams(Builder builder) {
        this.scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
        this.botPrompt = builder.botPrompt;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    /** Null when none was set. */
    public BotPrompt getBotPrompt() {
        return botPrompt;
    }

    public static final class Builder {
        private List<Scope> scopes = Collections.emptyList();
        private BotPrompt botPrompt;

        public Builder() {
        }

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes == null ? Collections.<Scope>emptyList() : scopes;
            return this;
        }

        public Builder botPrompt(BotPrompt botPrompt) {
            this.botPrompt = botPrompt;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}
