/*
 * Returns null instead of throwing for a root that is not a group, a negative index, or an index
 * at or past the child count, such as index 3 with three children.
 */
package com.mivorio.dev707482.app758172;

import android.view.View;
import android.view.ViewGroup;

final class ViewFinder {
    /**
     * The child of root at the given index, or null when root has no such child.
     */
    static View findView(View root, int index) {
        if (root instanceof ViewGroup && index >= 0 && index < ((ViewGroup) root).getChildCount()) {
            return ((ViewGroup) root).getChildAt(index);
        }
        return null;
    }
}
