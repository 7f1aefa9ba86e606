// Stands in for MagicIndicator's IPagerNavigator: the view a MagicIndicator shows, fed the pager's page events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
