// Stand-in for the Xianwan ad-wall SDK's page settings (com.xianwan.sdklibrary): the user, page type and OAID
// handed to XWADPage.jumpToAD.
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    final String userId;
    final int pageType;
    final String msaOAID;

    private XWADPageConfig(Builder b) {
        userId = b.userId;
        pageType = b.pageType;
        msaOAID = b.msaOAID;
    }

    public static class Builder {
        private final String userId;
        private int pageType;
        private String msaOAID;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder msaOAID(String msaOAID) {
            this.msaOAID = msaOAID;
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig(this);
        }
    }
}
