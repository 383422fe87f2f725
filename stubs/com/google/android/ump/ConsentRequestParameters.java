// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here
// serves: the parameters of a consent information update, built with a Builder.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
