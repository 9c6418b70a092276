// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util), whose API no registry serves: builds a
// styled text (underline is the one style the app asks for).
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

public class SpannableStringUtils {
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final CharSequence text;
        private boolean underline;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setUnderline() {
            underline = true;
            return this;
        }

        public SpannableStringBuilder create() {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            if (underline) builder.setSpan(new UnderlineSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
    }
}
