/*
 * Supplies the five pages of a game's detail pager. Because it extends FragmentStatePagerAdapter,
 * the fragment manager can save and restore page state. Each page is created the first time its
 * index is requested and gets the game id under the bundle key "key". It is then cached in a
 * field, so later requests return the same instance. Index order is introduction, gift, kaifu,
 * comment, transaction.
 */
package com.elnoren.gamebox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elnoren.gamebox.Fragment.gamedet.GameDetCommentFragment;
import com.elnoren.gamebox.Fragment.gamedet.GameDetGiftFragment;
import com.elnoren.gamebox.Fragment.gamedet.GameDetIntroductionFragment;
import com.elnoren.gamebox.Fragment.gamedet.GameDetKaifuFragment;
import com.elnoren.gamebox.Fragment.gamedet.GameDetTransactionFragment;

/**
 * 游戏详情适配器
 */
public class GameDetFragmentAdapter extends FragmentStatePagerAdapter {
    private GameDetIntroductionFragment introductionFragment;
    private GameDetGiftFragment gameDetGiftFragment;
    private GameDetKaifuFragment gameDetKaifuFragment;
    private GameDetCommentFragment gameDetCommentFragment;
    private GameDetTransactionFragment gameDetTransactionFragment;
    /**
     * Game id handed to every page; it is fixed at construction, so showing another game needs a
     * new adapter.
     */
    private final String gameId;

    public GameDetFragmentAdapter(FragmentManager fm, String gameId) {
        super(fm);
        this.gameId = gameId;
    }

    @Override
    public Fragment getItem(int i) {
        // Every branch follows the same pattern: build once, attach the arguments, cache, then
        // reuse. Arguments go in inside the null check because setArguments has to run before the
        // fragment is added to a manager.
        if (i == 0) {
            if (introductionFragment == null) {
                introductionFragment = new GameDetIntroductionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                introductionFragment.setArguments(bundle);
            }
            return introductionFragment;
        } else if (i == 1) {
            if (gameDetGiftFragment == null) {
                gameDetGiftFragment = new GameDetGiftFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                gameDetGiftFragment.setArguments(bundle);
            }
            return gameDetGiftFragment;
        } else if (i == 2) {
            if (gameDetKaifuFragment == null) {
                gameDetKaifuFragment = new GameDetKaifuFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                gameDetKaifuFragment.setArguments(bundle);
            }
            return gameDetKaifuFragment;
        } else if (i == 3) {
            if (gameDetCommentFragment == null) {
                gameDetCommentFragment = new GameDetCommentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                gameDetCommentFragment.setArguments(bundle);
            }
            return gameDetCommentFragment;
        } else if (i == 4) {
            if (gameDetTransactionFragment == null) {
                gameDetTransactionFragment = new GameDetTransactionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                gameDetTransactionFragment.setArguments(bundle);
            }
            return gameDetTransactionFragment;
        }
        // Indexes outside 0 to 4 yield null; getCount keeps the pager from asking for them.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of branches in getItem, so adding a page means changing both.
        return 5;
    }
}
