// Stand-in for Fragmentation's ISupportFragment: a fragment that SupportActivity loads, shows and hides.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    void onLazyInitView(Bundle savedInstanceState);
}
