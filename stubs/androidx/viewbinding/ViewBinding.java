// Stand-in for androidx.viewbinding's ViewBinding: a generated binding class's access to its root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
