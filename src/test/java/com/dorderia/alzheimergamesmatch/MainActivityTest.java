/*
 * Robolectric tests for MainActivity's memory game. They cover dealing pairs, matches and
 * mismatches, level changes, the menu, reset and options controls, saving and restoring a game,
 * and applying choices made on the Settings and ColorSelector screens. Tests start the activity,
 * advance the main looper's clock so timed deals and flip animations finish, then tap TileViews
 * chosen by their backgroundRes picture. Values read at start, such as level limits and a saved
 * game, go into default SharedPreferences first, and leave runs pause, stop and destroy before the
 * next start.
 */
package com.dorderia.alzheimergamesmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.callbacks.TileView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Controller of the most recently built activity; start replaces it, and leave and the
     * lifecycle steps in tests act on it.
     */
    private ActivityController<MainActivity> controller;

    /** Robolectric prepares a player only for a source it has media info for; on a device the sounds load. */
    @Before
    public void soundsLoad() {
        // Supplies media info for every source: a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Four seconds of looper time lets the timed deal finish; the first test shows the grid is
        // still empty straight after create.
        idle(4000);
        return controller.get();
    }

    /** Leaves the screen the way the system does after finish() or a move away. */
    private void leave() {
        controller.pause().stop().destroy();
    }

    private static List<TileView> table(MainActivity activity) {
        List<TileView> tiles = new ArrayList<>();
        // Only tiles still attached to cardGrid are listed, in child order; tiles waiting in
        // cardViews outside the grid are missed.
        for (int i = 0; i < activity.cardGrid.getChildCount(); i++) {
            tiles.add((TileView) activity.cardGrid.getChildAt(i));
        }
        return tiles;
    }

    private static TileView twin(MainActivity activity, TileView tile) {
        for (TileView other : table(activity)) {
            // Matches by picture id and skips the tile itself; throws if no second tile with that
            // picture is in the grid.
            if (other != tile && other.backgroundRes == tile.backgroundRes) return other;
        }
        throw new AssertionError("no twin");
    }

    private static TileView stranger(MainActivity activity, TileView tile) {
        for (TileView other : table(activity)) {
            if (other.backgroundRes != tile.backgroundRes) return other;
        }
        throw new AssertionError("no other picture");
    }

    private static void findPair(MainActivity activity, TileView tile) {
        TileView other = twin(activity, tile);
        tile.performClick();
        other.performClick();
        // Two seconds lets the match animation finish, so scale values are final when the caller
        // reads them.
        idle(2000);
    }

    @Test
    public void newGameDealsPairsOfLevelTwoThenShowsButtons() {
        // Runs only create, not setup, so the state before start and resume can be checked.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertEquals(0, activity.cardGrid.getChildCount());
        assertEquals(View.INVISIBLE, activity.menuButton.getVisibility());
        controller.start().resume().visible();
        idle(4000);
        // With no saved preferences the game starts at level 2 and deals 6 tiles: 3 pictures, each
        // exactly twice.
        assertEquals(2, activity.level);
        List<TileView> tiles = table(activity);
        assertEquals(6, tiles.size());
        Map<Integer, Integer> pictures = new HashMap<>();
        for (TileView tile : tiles) {
            assertTrue(tile.backgroundRes != 0);
            pictures.merge(tile.backgroundRes, 1, Integer::sum);
        }
        assertEquals(3, pictures.size());
        assertTrue(pictures.values().stream().allMatch(count -> count == 2));
        assertEquals(View.VISIBLE, activity.menuButton.getVisibility());
        assertEquals(View.VISIBLE, activity.resetButton.getVisibility());
        assertEquals(100, activity.progressBar.getProgress());
    }

    @Test
    public void tappingTheTwinFindsThePair() {
        MainActivity activity = start();
        TileView first = table(activity).get(0);
        TileView second = twin(activity, first);
        first.performClick();
        // selectedIndex holds the first tapped tile's id until the second tap, and -1 when nothing
        // is selected.
        assertEquals(first.getId(), activity.selectedIndex);
        second.performClick();
        // A match takes both cards off the count at once, from 6 to 4, before the animation runs.
        assertEquals(4, activity.cardCount);
        assertEquals(-1, activity.selectedIndex);
        idle(2000);
        // 66 is 4 of 6 cards left as a whole percentage, 400 / 6 rounded down.
        assertEquals(66, activity.progressBar.getProgress());
        // Found tiles shrink to zero scale but stay in the grid.
        assertEquals(0f, first.getScaleX(), 0f);
        assertEquals(0f, second.getScaleY(), 0f);
        assertEquals(0, activity.errorCount);
    }

    @Test
    public void anotherCardIsAMismatchThatTurnsBack() {
        MainActivity activity = start();
        TileView first = table(activity).get(0);
        TileView other = stranger(activity, first);
        first.performClick();
        other.performClick();
        // The error is counted and shown at once, and the second tile is locked while it stays
        // turned.
        assertEquals(1, activity.errorCount);
        assertEquals("1", activity.errorsView.getText().toString());
        assertFalse(other.isClickable());
        idle(600);
        // At 600 ms the tile still shows its bottomDrawable; 2000 ms later both tiles are
        // clickable again with another drawable, and the card count is unchanged.
        assertSame(other.bottomDrawable, other.getBackground());
        idle(2000);
        assertTrue(first.isClickable() && other.isClickable());
        assertNotSame(other.bottomDrawable, other.getBackground());
        assertEquals(6, activity.cardCount);
    }

    @Test
    public void sameCardTwiceIsAMismatch() {
        MainActivity activity = start();
        TileView first = table(activity).get(0);
        first.performClick();
        // A second tap on the same tile counts as an error, not a match.
        first.performClick();
        assertEquals(1, activity.errorCount);
        assertEquals(6, activity.cardCount);
    }

    @Test
    public void lastPairRaisesTheLevelAndStartsAgain() {
        MainActivity activity = start();
        // Each pass pairs the first tile still at nonzero scale, which marks it as unfound, and
        // ends once cardCount reaches 0; if a pair never registered, the loop would not end.
        while (activity.cardCount > 0) {
            for (TileView tile : table(activity)) {
                if (tile.getScaleX() > 0f) {
                    findPair(activity, tile);
                    break;
                }
            }
        }
        assertEquals(3, activity.level);
        assertEquals(1, activity.gamesPlayed);
        // The last pair finishes the activity and starts a new MainActivity; the next start shows
        // the raised level and the games-played count were kept.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        leave();
        MainActivity next = start();
        assertEquals(3, next.level);
        assertEquals(8, table(next).size());
        assertEquals("1", next.gamesPlayedView.getText().toString());
    }

    @Test
    public void menuStepsDownAndWrapsResetStepsUpOptionsOpenSettings() {
        // Sets a level range of 2 to 5 and a stored level of 3 under the key OyunDuzeyi.
        prefs().edit().putInt("minimumGameLevelOption", 2).putInt("maximumGameLevelOption", 5)
                .putInt("OyunDuzeyi", 3).apply();
        MainActivity activity = start();
        // From 3 the menu lowers the level to 2 and restarts; from 2, the bottom of the range, it
        // wraps to the maximum, 5.
        activity.menuButton.performClick();
        assertEquals(2, activity.level);
        assertTrue(activity.isFinishing());
        leave();
        activity = start();
        assertEquals(2, activity.level);
        activity.menuButton.performClick();
        assertEquals(5, activity.level);
        leave();
        activity = start();
        // Reset raises the level by one, from 5 to 6.
        activity.resetButton.performClick();
        assertEquals(6, activity.level);
        activity.optionsLayout.performClick();
        assertEquals(Settings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startHoldsTheLevelWithinTheRange() {
        prefs().edit().putInt("minimumGameLevelOption", 3).putInt("maximumGameLevelOption", 5)
                .putInt("OyunDuzeyi", 9).apply();
        // A stored 9 above the maximum of 5 starts at 5. With scAfterMaxLevel true it starts at
        // the minimum, 3, instead. A stored 1 below the range rises to 3, which deals 8 cards.
        assertEquals(5, start().level);
        leave();
        prefs().edit().putInt("OyunDuzeyi", 9).putBoolean("scAfterMaxLevel", true).apply();
        assertEquals(3, start().level);
        leave();
        prefs().edit().putInt("OyunDuzeyi", 1).apply();
        MainActivity activity = start();
        assertEquals(3, activity.level);
        assertEquals(8, activity.cardCount);
    }

    @Test
    public void leavingSavesTheGameAndComingBackRestoresItUnlessAnOlderVersionSavedIt() {
        // A game saved under these keys is not restored; the first start deals a fresh 6-tile
        // table.
        prefs().edit().putBoolean("oynaniyormu", true).putInt("kartDurumu0", 0)
                .putInt("kartDurumu1", 0).putInt("CardID1", 1).apply();
        MainActivity activity = start();
        assertEquals(6, table(activity).size());
        TileView found = table(activity).get(0);
        findPair(activity, found);
        List<Integer> left = new ArrayList<>();
        for (TileView tile : table(activity)) {
            if (tile.backgroundRes != found.backgroundRes) left.add(tile.backgroundRes);
        }
        leave();
        MainActivity back = start();
        // The save made by leave is restored: 4 cards with the same pictures, possibly in another
        // order, so both lists are sorted before comparing.
        assertEquals(4, back.cardCount);
        List<Integer> restored = new ArrayList<>();
        for (TileView tile : table(back)) restored.add(tile.backgroundRes);
        left.sort(null);
        restored.sort(null);
        assertEquals(left, restored);
        assertEquals(100, back.progressBar.getProgress());
    }

    @Test
    public void coloursChosenInSettingsApplyOnResumeAndAChangedDelayRestarts() {
        MainActivity activity = start();
        activity.optionsLayout.performClick();
        // Each screen is paused when the next one opens and resumed when the user comes back, so
        // the onResume code reads the choices stored in between.
        controller.pause();
        ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        settings.get().backColorView.performClick();
        settings.pause();
        ActivityController<ColorSelector> selector = Robolectric.buildActivity(ColorSelector.class,
                shadowOf(settings.get()).getNextStartedActivity()).setup();
        selector.get().paletteSwatch1.performClick();
        selector.pause();
        controller.resume();
        // A new background colour is applied on resume without restarting the activity.
        assertFalse(activity.isFinishing());
        int black = activity.getResources().getColor(R.color.black);
        assertEquals(black, ((ColorDrawable) activity.mainRelativeLayout.getBackground()).getColor());
        controller.pause();
        settings.resume();
        // This label changes the card delay; when MainActivity resumes it finishes to restart and
        // writes false to isCardDelayChanged.
        settings.get().clearLabel.performClick();
        settings.pause();
        controller.resume();
        assertTrue(activity.isFinishing());
        // The default of true means the assert passes only if false was actually written.
        assertFalse(prefs().getBoolean("isCardDelayChanged", true));
        leave();
        start();
        // The next start uses the new delay, 250 ms, read through the static getter.
        assertEquals(250, MainActivity.getCardDelayMs());
    }

    @Test
    public void foundPairTakesThePicturesOfTheQueuedCards() {
        // The smallest card size with level 20 as minimum, maximum and stored level deals 42
        // cards, more than the grid shows, so the last cards wait in cardViews.
        prefs().edit().putInt("cardSizeOption", 0).putInt("minimumGameLevelOption", 20)
                .putInt("maximumGameLevelOption", 20).putInt("OyunDuzeyi", 20).apply();
        MainActivity activity = start();
        assertEquals(42, activity.cardCount);
        assertTrue(activity.visibleCardCount < 42);
        TileView queuedLast = activity.cardViews[41];
        TileView queuedBefore = activity.cardViews[40];
        TileView first = activity.cardViews[0];
        // Picks a first tile whose picture differs from both queued cards, so that a swap of
        // pictures can be seen.
        for (int i = 1; first.backgroundRes == queuedLast.backgroundRes || first.backgroundRes == queuedBefore.backgroundRes; i++) {
            first = activity.cardViews[i];
        }
        TileView second = twin(activity, first);
        int secondId = second.getId();
        first.performClick();
        second.performClick();
        // On a match, second takes the last queued card's picture and first takes the picture of
        // the one before; second's id moves to queuedLast.
        assertEquals(queuedLast.backgroundRes, second.backgroundRes);
        assertEquals(queuedBefore.backgroundRes, first.backgroundRes);
        assertEquals(secondId, queuedLast.getId());
        idle(3000);
        // After the animation the grid has 40 children. queuedLast is out of the grid with state
        // 2, and the found tiles are clickable again at full scale.
        assertEquals(40, activity.cardGrid.getChildCount());
        assertEquals(-1, activity.cardGrid.indexOfChild(queuedLast));
        assertEquals(2, activity.cardStates[41]);
        assertTrue(first.isClickable() && second.isClickable());
        assertEquals(1f, first.getScaleX(), 0f);
    }
}
