package pager;

import banner.AutoScrollAdapter;

/**
 * Base of the app's banner pagers. Pages are plain views, and the pager slides on by itself:
 * the timer, the loop flag and the page-to-view match all come from AutoScrollAdapter.
 */
public abstract class BasePagerAdapter extends AutoScrollAdapter {
}
