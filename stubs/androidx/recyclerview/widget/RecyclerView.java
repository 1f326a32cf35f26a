// Stand-in for androidx.recyclerview's RecyclerView (an AAR that Maven Central does not serve):
// only the ViewHolder that holds an item's view.
package androidx.recyclerview.widget;

import android.view.View;

public class RecyclerView {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
