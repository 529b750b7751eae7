/*
 * Stand-in for android.viewbinding.ViewBinding from com.android.databinding:viewbinding 9.5.0,
 * which Maven does not serve. android.databinding.ViewDataBinding (library 9.5.0) implements it;
 * its one method is getRoot().
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
