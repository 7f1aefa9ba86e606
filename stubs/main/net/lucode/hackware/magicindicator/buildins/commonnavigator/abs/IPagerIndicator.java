// Stands in for MagicIndicator's IPagerIndicator: the mark (a View) drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** Places the mark between the titles from and to, offset (0..1) of the way from one to the other. */
    void onPageScrolled(View from, View to, float offset);
}
