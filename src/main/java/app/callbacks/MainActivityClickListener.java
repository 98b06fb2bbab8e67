/*
 * Handles every click on the game screen, with the action chosen by kind. Kinds 0 and 1 step the
 * level and restart the activity, kind 2 opens Settings, and any other kind runs card matching on
 * a TileView. The first tapped tile's id waits in selectedIndex until a second tap, when the two
 * faces are compared. A match removes the pair, lowers cardCount, animates the progress bar and,
 * at zero, schedules a restart. A mismatch flips both tiles back and counts an error. All timing
 * goes through Handler posts of FlipTask, TilePairTask, ProgressRunnable and ActivityRunnable.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.dorderia.alzheimergamesmatch.MainActivity;
import com.dorderia.alzheimergamesmatch.Settings;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity mainActivity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                mainActivity.resetButton.setVisibility(View.INVISIBLE);
                mainActivity.menuButton.setVisibility(View.INVISIBLE);
                // Stepping down wraps around: a level at or below minLevel jumps to maxLevel, so
                // with minLevel 1, level 1 becomes maxLevel.
                if (mainActivity.level > mainActivity.minLevel) {
                    mainActivity.level--;
                } else {
                    mainActivity.level = mainActivity.maxLevel;
                }
                mainActivity.gameInProgress = false;
                // The screen is rebuilt by finishing this activity and launching it again with its
                // own intent.
                mainActivity.finish();
                mainActivity.startActivity(mainActivity.getIntent());
                return;
            }

            case 1: {
                mainActivity.resetButton.setVisibility(View.INVISIBLE);
                mainActivity.menuButton.setVisibility(View.INVISIBLE);
                // There is no upper bound check on this path, unlike the win path, which caps
                // against maxArray.
                mainActivity.level++;
                mainActivity.gameInProgress = false;
                mainActivity.finish();
                mainActivity.startActivity(mainActivity.getIntent());
                return;
            }

            case 2: {
                mainActivity.startActivity(new Intent(mainActivity, Settings.class));
                return;
            }

            default: {
                TileView selectedTile = (TileView) view;
                TileView waitingTile;

                // A tile that was made non-clickable while a pair resolves is not flipped, but the
                // sound and selection logic below still run for it.
                if (selectedTile.clickable) {
                    selectedTile.flip();
                    // FlipTask kind 1 waits half of animDuration, as kinds 0 and 4 do below; kinds
                    // 5 to 8 wait cardDelayMs instead.
                    new Handler().postDelayed(new FlipTask(selectedTile, 1), selectedTile.animDuration / 2);
                }

                if (mainActivity.scCardSound) {
                    mainActivity.playSound("mpCardSound");
                }

                // selectedIndex holds the view id of the first tile of the current pair, or -1
                // after a pair has been resolved.
                if (mainActivity.selectedIndex >= 0) {
                    // The waiting tile is found by view id. The swaps below only exchange ids
                    // between two views, so each id still names exactly one tile.
                    waitingTile = mainActivity.findViewById(mainActivity.selectedIndex);

                    // A match needs the same backgroundRes on two different views. Tapping the
                    // waiting tile a second time gives an equal resource but the same id, so it
                    // goes to the mismatch branch.
                    if (waitingTile.backgroundRes == selectedTile.backgroundRes && waitingTile.getId() != selectedTile.getId()) {
                        selectedTile.flip();
                        new Handler().postDelayed(new FlipTask(selectedTile, 0), selectedTile.animDuration / 2);

                        waitingTile.flip();
                        new Handler().postDelayed(new FlipTask(waitingTile, 0), waitingTile.animDuration / 2);

                        // lastIndex ends as the highest index whose state is still 0, or 0 if none
                        // is. For example, states [2,2,0,1,0,1] give 4.
                        int lastIndex = 0;
                        for (int index = 0; index < mainActivity.totalCards; index++) {
                            if (mainActivity.cardStates[index] == 0) {
                                lastIndex = index;
                            }
                        }
                        // A state-0 card lies beyond the visibleCardCount slots, so the visible
                        // slots are refilled. The matched tiles take the face and id of the last
                        // two cards in cardViews (cardCount - 1 and cardCount - 2), and those two
                        // views leave the grid instead.
                        if (lastIndex + 1 > mainActivity.visibleCardCount) {
                            // Neither tapped tile is one of the last two cards. Each tile takes
                            // the face and id of one of them, and the last two are shrunk, marked
                            // 1 and removed later.
                            if (selectedTile.getId() != mainActivity.cardViews[mainActivity.cardCount - 1].getId()
                                    && waitingTile.getId() != mainActivity.cardViews[mainActivity.cardCount - 1].getId()
                                    && selectedTile.getId() != mainActivity.cardViews[mainActivity.cardCount - 2].getId()
                                    && waitingTile.getId() != mainActivity.cardViews[mainActivity.cardCount - 2].getId()) {
                                selectedTile.setClickable(false);
                                waitingTile.setClickable(false);
                                selectedTile.backgroundRes = mainActivity.cardViews[mainActivity.cardCount - 1].backgroundRes;
                                waitingTile.backgroundRes = mainActivity.cardViews[mainActivity.cardCount - 2].backgroundRes;
                                // spareCount only holds the old id during each three-step id swap.
                                mainActivity.spareCount = selectedTile.getId();
                                selectedTile.setId(mainActivity.cardViews[mainActivity.cardCount - 1].getId());
                                mainActivity.cardViews[mainActivity.cardCount - 1].setId(mainActivity.spareCount);
                                mainActivity.spareCount = waitingTile.getId();
                                waitingTile.setId(mainActivity.cardViews[mainActivity.cardCount - 2].getId());
                                mainActivity.cardViews[mainActivity.cardCount - 2].setId(mainActivity.spareCount);
                                Handler handler = new Handler();
                                // TilePairTask kind 0 is also posted after a mismatch below, where
                                // it waits twice as long.
                                handler.postDelayed(new TilePairTask(selectedTile, waitingTile, 0), MainActivity.cardDelayMs);
                                mainActivity.cardViews[mainActivity.cardCount - 1].shrink();
                                mainActivity.cardViews[mainActivity.cardCount - 2].shrink();
                                mainActivity.cardStates[mainActivity.cardCount - 1] = 1;
                                mainActivity.cardStates[mainActivity.cardCount - 2] = 1;
                                // ActivityRunnable kind 0 reads cardCount after it has dropped by
                                // two. With cardCount 12 here, it removes indices 10 and 11, the
                                // two views shrunk above.
                                handler.postDelayed(new ActivityRunnable(mainActivity, 0), MainActivity.cardDelayMs);
                            } else if (selectedTile.getId() == mainActivity.cardViews[mainActivity.cardCount - 1].getId()) {
                                mainActivity.cardViews[mainActivity.cardCount - 1].setClickable(false);
                                mainActivity.cardViews[mainActivity.cardCount - 2].setClickable(false);
                                waitingTile.setClickable(false);
                                waitingTile.backgroundRes = mainActivity.cardViews[mainActivity.cardCount - 2].backgroundRes;
                                mainActivity.spareCount = waitingTile.getId();
                                waitingTile.setId(mainActivity.cardViews[mainActivity.cardCount - 2].getId());
                                mainActivity.cardViews[mainActivity.cardCount - 2].setId(mainActivity.spareCount);
                                new Handler().postDelayed(new FlipTask(waitingTile, 5), MainActivity.cardDelayMs);
                                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount - 1]);
                                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount - 2]);
                                mainActivity.cardStates[mainActivity.cardCount - 1] = 2;
                                mainActivity.cardStates[mainActivity.cardCount - 2] = 2;
                            } else if (waitingTile.getId() == mainActivity.cardViews[mainActivity.cardCount - 1].getId()) {
                                mainActivity.cardViews[mainActivity.cardCount - 1].setClickable(false);
                                mainActivity.cardViews[mainActivity.cardCount - 2].setClickable(false);
                                selectedTile.setClickable(false);
                                selectedTile.backgroundRes = mainActivity.cardViews[mainActivity.cardCount - 2].backgroundRes;
                                mainActivity.spareCount = selectedTile.getId();
                                selectedTile.setId(mainActivity.cardViews[mainActivity.cardCount - 2].getId());
                                mainActivity.cardViews[mainActivity.cardCount - 2].setId(mainActivity.spareCount);
                                new Handler().postDelayed(new FlipTask(selectedTile, 6), MainActivity.cardDelayMs);
                                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount - 1]);
                                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount - 2]);
                                mainActivity.cardStates[mainActivity.cardCount - 1] = 2;
                                mainActivity.cardStates[mainActivity.cardCount - 2] = 2;
                            } else if (selectedTile.getId() == mainActivity.cardViews[mainActivity.cardCount - 2].getId()) {
                                mainActivity.cardViews[mainActivity.cardCount - 1].setClickable(false);
                                mainActivity.cardViews[mainActivity.cardCount - 2].setClickable(false);
                                waitingTile.setClickable(false);
                                waitingTile.backgroundRes = mainActivity.cardViews[mainActivity.cardCount - 1].backgroundRes;
                                mainActivity.spareCount = waitingTile.getId();
                                waitingTile.setId(mainActivity.cardViews[mainActivity.cardCount - 1].getId());
                                mainActivity.cardViews[mainActivity.cardCount - 1].setId(mainActivity.spareCount);
                                new Handler().postDelayed(new FlipTask(waitingTile, 7), MainActivity.cardDelayMs);
                                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount - 1]);
                                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount - 2]);
                                mainActivity.cardStates[mainActivity.cardCount - 1] = 2;
                                mainActivity.cardStates[mainActivity.cardCount - 2] = 2;
                            } else if (waitingTile.getId() == mainActivity.cardViews[mainActivity.cardCount - 2].getId()) {
                                mainActivity.cardViews[mainActivity.cardCount - 1].setClickable(false);
                                mainActivity.cardViews[mainActivity.cardCount - 2].setClickable(false);
                                selectedTile.setClickable(false);
                                selectedTile.backgroundRes = mainActivity.cardViews[mainActivity.cardCount - 1].backgroundRes;
                                mainActivity.spareCount = selectedTile.getId();
                                selectedTile.setId(mainActivity.cardViews[mainActivity.cardCount - 1].getId());
                                mainActivity.cardViews[mainActivity.cardCount - 1].setId(mainActivity.spareCount);
                                new Handler().postDelayed(new FlipTask(selectedTile, 8), MainActivity.cardDelayMs);
                                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount - 1]);
                                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount - 2]);
                                mainActivity.cardStates[mainActivity.cardCount - 1] = 2;
                                mainActivity.cardStates[mainActivity.cardCount - 2] = 2;
                            } else {
                                new Handler().postDelayed(new TilePairTask(selectedTile, waitingTile, 1), MainActivity.cardDelayMs);
                                mainActivity.cardViews[mainActivity.cardCount - 1].shrink();
                                mainActivity.cardViews[mainActivity.cardCount - 2].shrink();
                                mainActivity.cardStates[mainActivity.cardCount - 1] = 1;
                                mainActivity.cardStates[mainActivity.cardCount - 2] = 1;
                            }
                        } else {
                            // Every card still in state 0 fits in the visible slots. The matched
                            // tiles stay in place, and every card with this face is marked 1.
                            selectedTile.setClickable(false);
                            waitingTile.setClickable(false);
                            new Handler().postDelayed(new TilePairTask(selectedTile, waitingTile, 2), MainActivity.cardDelayMs);
                            for (int index = 0; index < mainActivity.totalCards; index++) {
                                if (mainActivity.cardViews[index].backgroundRes == selectedTile.backgroundRes) {
                                    mainActivity.cardStates[index] = 1;
                                }
                            }
                        }
                        // countBefore keeps the count before the pair is removed; the bar animates
                        // from that share down to the new one.
                        int countBefore = mainActivity.cardCount;
                        // Each match lowers cardCount by exactly two, so it reaches zero once
                        // every pair is matched.
                        mainActivity.cardCount = countBefore - 2;
                        // Resetting to -1 makes the next tap start a new pair.
                        mainActivity.selectedIndex = -1;
                        // With 20 cards and countBefore = 20, progress starts at 100 and the target is 90,
                        // giving 11 posts 50 ms apart.
                        int progress = (int) ((100.0f / mainActivity.totalCards) * countBefore);
                        mainActivity.progressNumber = (int) ((100.0f / mainActivity.totalCards) * (countBefore - 2));
                        Handler handler = new Handler();
                        int step = 0;
                        // The loop includes progressNumber itself, so the bar lowers by 1 every 50
                        // ms and stops exactly on the new share.
                        while (progress >= mainActivity.progressNumber) {
                            handler.postDelayed(new ProgressRunnable(mainActivity, progress, 1), step * 50L);
                            progress--;
                            step++;
                        }
                        // A count of zero means every pair is found; the level goes up only while
                        // it is below maxArray.
                        if (mainActivity.cardCount == 0) {
                            if (mainActivity.scEndOfTheGame) {
                                mainActivity.playSound("mpEndOfTheGame");
                            }
                            if (mainActivity.level < mainActivity.maxArray) {
                                mainActivity.level++;
                            }
                            mainActivity.gameInProgress = false;
                            // gamesPlayed rises only here, so restarts from the level buttons are
                            // not counted.
                            mainActivity.gamesPlayed++;
                            // Waiting twice cardDelayMs lets the tasks posted above at cardDelayMs
                            // run before the restart.
                            new Handler().postDelayed(new ActivityRunnable(mainActivity, 1), MainActivity.cardDelayMs * 2L);
                        }
                    } else {
                        // On a mismatch both tiles are locked and flipped back. TilePairTask kind
                        // 0 follows after twice cardDelayMs, longer than the match path waits.
                        selectedTile.setClickable(false);
                        waitingTile.setClickable(false);
                        selectedTile.flip();
                        new Handler().postDelayed(new FlipTask(selectedTile, 4), selectedTile.animDuration / 2);

                        waitingTile.flip();
                        new Handler().postDelayed(new FlipTask(waitingTile, 4), waitingTile.animDuration / 2);
                        new Handler().postDelayed(new TilePairTask(selectedTile, waitingTile, 0), MainActivity.cardDelayMs * 2L);

                        // errorCount rises once per mismatched pair, including a second tap on the
                        // waiting tile itself.
                        mainActivity.errorCount++;
                        mainActivity.updateScoreboard();
                        mainActivity.selectedIndex = -1;
                        if (mainActivity.scMismatchedSound) {
                            mainActivity.playSound("mpMismatchedSound");
                        }
                    }
                } else {
                    // A first tap only records its id; nothing is compared until the next tap.
                    mainActivity.selectedIndex = selectedTile.getId();
                }
                return;
            }
        }
    }
}
