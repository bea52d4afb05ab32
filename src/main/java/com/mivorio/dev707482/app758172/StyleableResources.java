/*
 * Aliases of the generated R.styleable arrays, so code can reach them through the nested Styleable
 * class.
 */
package com.mivorio.dev707482.app758172;

/**
 * Attribute sets of the app's custom views, as declared in res/values/attrs.xml.
 */
final class StyleableResources {
    static final class Styleable {
        static final int[] TintableImageView = R.styleable.TintableImageView;
        static final int[] SlidingPanel = R.styleable.SlidingPanel;
    }
}
