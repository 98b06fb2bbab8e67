/*
 * Runs a card-matching game screen. onCreate turns saved preferences into a card delay, colours, a
 * cell size and a level, then either rebuilds a saved game or creates and shuffles a fresh set of
 * TileViews for the GridLayout. The activity hands itself to MainActivityClickListener,
 * ProgressRunnable and ActivityRunnable along with a mode number, and its public fields hold the
 * game state they share. onPause writes the level, totals and per-slot card states and IDs to
 * SharedPreferences, and onCreate reads them back on the next start. onResume drops saves from
 * another VERSION and restarts the activity when a settings flag is set.
 */
package com.dorderia.alzheimergamesmatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.ActivityRunnable;
import app.callbacks.MainActivityClickListener;
import app.callbacks.ProgressRunnable;
import app.callbacks.TileView;

public class MainActivity extends Activity {
    public TextView infoText, levelView, timeView, gamesPlayedView, scoreView, errorsView, bestScoreView;
    public int rowCount;
    public int columnCount;
    public int cellSize;
    public int cellStep;
    public int minCellSize;
    public int maxCellSize;
    public int screenWidth;
    public int screenHeight;
    public int cardCount;
    public int visibleCardCount;
    public int level;
    public int gamesPlayed;
    public int errorCount;
    public int score;
    public int maxLevel,minLevel;

    public ProgressBar progressBar, secondProgressBar;
    public TextView menuButton, resetButton;
    public LinearLayout optionsLayout;
    public GridLayout cardGrid;
    public RelativeLayout mainRelativeLayout;//background color
    /**
     * Static so getCardDelayMs can be read without an instance. onCreate sets it from
     * cardDelayOption: 0 gives 1000 ms, 1 gives 500, 2 gives 250 and anything else 500. It also
     * sets the spacing of the runnables onCreate posts.
     */
    public static int cardDelayMs;
    public int cardSizeOption;
    public int cardDelayOption;
    public int totalCards;
    public SharedPreferences prefs;
    public boolean gameInProgress;
    public int selectedCardColor;
    public int matchedCardColor;
    public int notMatchedCardColor;
    public int backColor;
    public int scoreboardColor;
    /**
     * Target for the progress-bar animation in onCreate, computed as 100 / totalCards * cardCount
     * and truncated to int.
     */
    public int progressNumber;
    public MediaPlayer cardSound;
    public MediaPlayer endOfTheGameSound;
    public MediaPlayer mismatchedSound;
    // The version that a saved game must carry to be restored; onResume stores it.
    public static final int VERSION = 7;
    public static int getCardDelayMs() {
        return cardDelayMs;
    }

    public Boolean scCardSound;
    public Boolean scEndOfTheGame;
    public Boolean scMismatchedSound;

    /**
     * Card views and their states share indices. On restore, state 0 marks a card in play and 3 an
     * empty slot. Only the first totalCards entries ever get a view; the rest stay null.
     */
    public final TileView[] cardViews;
    public final int[] cardStates;
    public final int maxArray;
    public final int arrayLength;
    public int selectedIndex; // 1. 'da seçili Kart ın indisini tutuyoruz.
    public int spareCount;

    public MainActivity() {
        //Atanacak ana resim ve isimlerinin sayisi .
        this.maxArray = 100;
        //cardViews lerimizin boyutu maxArray ın iki katı kadar olmalıdır.
        this.arrayLength = 2 * this.maxArray + 2;
        // With maxArray 100 both arrays have 202 slots. onPause saves and onCreate scans all 202,
        // whatever the level.
        this.cardViews = new TileView[this.arrayLength];
        this.cardStates = new int[this.arrayLength];
        // -1 stands for no card selected before the first click.
        this.selectedIndex = -1;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_main);

        this.gameInProgress = false;

        levelView = findViewById(R.id.Level);
        timeView = findViewById(R.id.time);
        gamesPlayedView = findViewById(R.id.GamesPlayed);
        scoreView = findViewById(R.id.Score);
        errorsView = findViewById(R.id.Errors);
        bestScoreView = findViewById(R.id.BestScore);

        cardGrid = findViewById(R.id.mainTable);
        //select custom horizontal progress bar from resources
        progressBar = findViewById(R.id.ProgressBar);
        secondProgressBar = findViewById(R.id.SecondProgressBar);
        menuButton = findViewById(R.id.menu);
        resetButton = findViewById(R.id.reset);
        infoText = findViewById(R.id.InfoText);
        mainRelativeLayout = findViewById(R.id.mainRelativeLayout);//background color
        optionsLayout = findViewById(R.id.optionLayout);
        // Each player is created once per activity instance and reused by playSound for every play
        // until onDestroy releases it.
        cardSound = MediaPlayer.create(getApplicationContext(), R.raw.toobing);
        endOfTheGameSound = MediaPlayer.create(getApplicationContext(), R.raw.endofthegame);
        mismatchedSound = MediaPlayer.create(getApplicationContext(), R.raw.mismatched);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //set card delay
        this.cardDelayOption = prefs.getInt("cardDelayOption", 1);
        // Unknown or missing option values fall back to the same 500 ms as option 1.
        switch (cardDelayOption){
            case 0:
                cardDelayMs = 1000;
                break;
            case 1:
                cardDelayMs = 500;
                break;
            case 2:
                cardDelayMs = 250;
                break;
            default:
                cardDelayMs = 500;
                break;
        }
        //set card delay end

        //Set Screen Colors
        applyColors();
        //Set Screen Colors End
        //set card size
        cardSizeOption = prefs.getInt("cardSizeOption", 1);
        //set card size end

        // A game saved by another version is dropped here, before it is restored.
        this.gameInProgress = prefs.getBoolean("oynaniyormu", false) && prefs.getInt("Version", 6) == VERSION;
        this.level = prefs.getInt("OyunDuzeyi", 2);
        /*alzheimer hastalari icin en fazla maximumGameLevelOption
        kadar level gelmelidir.
         */
        if (level > (getResources().getInteger(R.integer.minLevelDef))) {
            level = (getResources().getInteger(R.integer.minLevelDef));
        }
        // The capped level above is used only as maxLevel's default. level is read again from
        // OyunDuzeyi on the next line, defaulting to the maxLevelDef resource.
        maxLevel = prefs.getInt("maximumGameLevelOption", level);
        minLevel = prefs.getInt("minimumGameLevelOption", (getResources().getInteger(R.integer.maxLevelDef)));
        /* eger maxLevel degistirilmis ise ve oyun maxLeveldan buyuk ise
        sifirlanacak ve minLevelden baslayarak oyna yanacak*/
        level = prefs.getInt("OyunDuzeyi", (getResources().getInteger(R.integer.maxLevelDef)));
        // Moving the stored level into [minLevel, maxLevel] also clears gameInProgress, so the
        // saved game is dropped and a new one starts. With maxLevel 5 and a stored level of 7,
        // scAfterMaxLevel true restarts at minLevel, otherwise play continues at level 5. A level
        // below minLevel is raised to it.
        if (prefs.getBoolean("scAfterMaxLevel", false) && level > maxLevel) {
            gameInProgress = false;
            level = minLevel;
        } else if (level > maxLevel) {
            gameInProgress = false;
            level = maxLevel;
        }
        if (level < minLevel) {
            gameInProgress = false;
            level = minLevel;
        }
        // Two cards per level plus two, so level 2 gives 6 cards. For a restored game, both counts
        // are later replaced by the number of cards found in the save.
        totalCards = cardCount = ((level * 2) + 2);
        this.gamesPlayed = prefs.getInt("ToplamOynananOyunSayisi", 0);
        this.errorCount = prefs.getInt("ToplamHataSayisi", 0);

        // Cell sizes are tried one pixel at a time from minCellSize up to maxCellSize.
        cellStep = 1;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        float minCellSizeRatio;
        float maxCellSizeRatio;
        switch (cardSizeOption) {
            case 0:
                minCellSizeRatio = 1.0f;
                maxCellSizeRatio = 2.0f;
                break;
            case 1:
                minCellSizeRatio = 1.3f;
                maxCellSizeRatio = 2.6f;
                break;
            case 2:
                minCellSizeRatio = 1.6f;
                maxCellSizeRatio = 3.2f;
                break;
            default:
                minCellSizeRatio = 1.6f;
                maxCellSizeRatio = 3.2f;
                break;
        }

        // pixels per centimetre times the size ratio
        minCellSize = (int) ((((screenWidth) / ((screenWidth / dm.xdpi) * 2.54f))) * minCellSizeRatio);
        maxCellSize = (int) ((((screenWidth) / ((screenWidth / dm.xdpi) * 2.54f))) * maxCellSizeRatio);
        //to reduce or enlarge main table heigth a small number subtract or add to screenHeight
        screenHeight -= (int) (((screenHeight) / ((screenHeight / dm.xdpi) * 2.54f)) * 1.0f);
        /*calculate numbers of rows and columns according to minimum and maximum
        card cell sizes and screen width-height and full card count
         */
        for (int cellSize = minCellSize; cellSize <= maxCellSize; cellSize += this.cellStep) {

            // For each column count n, rows are cardCount / n rounded up, and the layout is kept
            // when n columns and that many rows fit the screen. Sizes and column counts both
            // ascend and every fit overwrites, so the result is the largest fitting size and, for
            // it, the most columns. Example: 6 cards, width 1080, height 1800, size 327. n 1 needs
            // 1962 px of height, n 2 and 3 fit, n 4 needs 1308 px of width, so the grid gets 3
            // columns of 327 px.
            for (int n = 1; n <= cardCount; n++) {
                //24/5=5 tam bolunemeden sisme oranını alır =24/5=4.8=5
                int tableRowCount = cardCount / n;
                //24/5=4 tam bolunmesi durumunda ekleme yapar=24/5=4.8 !!=5
                if (tableRowCount != (float) cardCount / n) {
                    tableRowCount += 1;
                }
                rowCount = tableRowCount;
                if ((n * cellSize) <= screenWidth && (rowCount * cellSize) <= screenHeight) {
                    columnCount = n;
                    this.visibleCardCount = cardCount;
                    this.cellSize = cellSize;
                }
            }
        }
        // columnCount keeps the field default 0 only when no size fits any column count. Then the
        // smallest size is used and visibleCardCount is whatever fills the screen: width 1080 and
        // height 1800 with 163 px cells give 6 columns, 11 rows and 66 cards.
        if (columnCount == 0) {
            this.cellSize = this.minCellSize;
            columnCount = this.screenWidth / this.cellSize;
            //ne kadar kart sigabilecegini hesaplar.
            this.visibleCardCount = (this.screenHeight / this.cellSize) * columnCount;
        }

        if (this.gameInProgress) {
            int restoredCount = 0;
            this.cardCount = prefs.getInt("kullanimdakiKartSayisi", 6);
            prefs.getInt("cardSize", 1);
            // Every saved slot is read. State 0 marks a live card and a missing key reads as 3, so
            // only live cards are rebuilt, packed to the front of both arrays in saved order. For
            // example, saved states 3, 0, 0, 3, 0, 0 give four cards at indices 0 to 3. Each
            // TileView gets its saved CardID and the totalCards value from before the restore.
            for (int i = 0; i < this.arrayLength; i++) {
                if (prefs.getInt("kartDurumu" + String.valueOf(i), 3) == 0) {
                    this.cardStates[restoredCount] = 0;
                    this.cardViews[restoredCount] = new TileView(this
                            , prefs.getInt("CardID" + String.valueOf(i), 0), totalCards, cellSize,
                            selectedCardColor, matchedCardColor, notMatchedCardColor);
                    restoredCount++;
                }
            }
            totalCards = restoredCount;
            cardCount = restoredCount;
            // Every slot past the restored cards is marked 3, so the status array stays in step
            // with the packed cardViews.
            while (restoredCount < this.arrayLength) {
                this.cardStates[restoredCount] = 3;
                restoredCount++;
            }
        }

        updateScoreboard();
        cardGrid.setColumnCount(columnCount);
        progressBar.setMax(100);
        // Each control gets the same listener class with this activity and its own mode: 0 for the
        // menu button, 1 for reset, 2 for the options layout.
        menuButton.setOnClickListener(new MainActivityClickListener(this, 0));
        resetButton.setOnClickListener(new MainActivityClickListener(this, 1));
        optionsLayout.setOnClickListener(new MainActivityClickListener(this, 2));

        // For a new game totalCards equals cardCount, so the views get IDs 0 to cardCount - 1. A
        // restored game reuses the views built above. Every card, restored or new, gets the
        // listener with mode 3.
        for (int i = 0; i < totalCards; i++) {
            if (!this.gameInProgress) {
                this.cardViews[i] = new TileView(this, i, cardCount, cellSize,
                        selectedCardColor, matchedCardColor, notMatchedCardColor);
            }
            this.cardViews[i].setOnClickListener(new MainActivityClickListener(this, 3));
        }

        if (!this.gameInProgress) {//yeni oyun ise dizilimi bir kac kere karıstırıyoruz.
            // One pass that swaps each position with a random one in [0, cardCount). This path
            // never writes cardStates, so all its entries keep Java's default 0.
            for (int i = 0; i < this.cardCount; i++) {
                int random = (int) (Math.random() * ((double) this.cardCount));
                TileView tempView = this.cardViews[random];
                this.cardViews[random] = this.cardViews[i];
                this.cardViews[i] = tempView;
            }
        }

        if (this.gameInProgress) {//yeni oyun degilse kaydedilmis oyun var
            // A restored game shows its cards at once, and only the packed front entries have
            // state 0.
            for (int index = 0; index < this.arrayLength; index++) {
                if (this.cardStates[index] == 0) {
                    this.cardGrid.addView(this.cardViews[index]);
                }
            }
        } else {//yeni oyun ise kartlar sirayla ekleniyor
            Handler handler = new Handler();
            // A new game adds its cards one at a time through ProgressRunnable mode 2, spaced
            // cardDelayMs / 20 ms apart in integer math: 500 ms gives 25 ms steps, and 250 gives
            // 12.
            for (int index = 0; index < this.cardCount; index++) {
                handler.postDelayed(new ProgressRunnable(this, index, 2), cardDelayMs / 20L * index);
            }
        }
        Handler handler2 = new Handler();
        // Fires after the last card is scheduled plus three card delays. With 500 ms and 6 cards
        // that is 6 * 25 + 1500 = 1650 ms.
        handler2.postDelayed(new ActivityRunnable(this, 2), cardDelayMs / 20L * cardCount + 3L * cardDelayMs);

        //Eger oyunda varolan son kartın indisi"View table length" + 1 den buyuk ise
        // linear layout icinde ortalıyoruz.
        int lastCardIndis = 0;
        // Finds the highest index in play among the first totalCards slots. For a new game every
        // state is 0, so this is totalCards - 1.
        for (int lastCard = 0; lastCard < this.totalCards; lastCard++) {
            if (this.cardStates[lastCard] == 0) {
                lastCardIndis = lastCard;
            }
        }
        // When that position lies past visibleCardCount, the grid gets wrap-content width, full
        // height and horizontal centring.
        if ((lastCardIndis + 1) > this.visibleCardCount) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            cardGrid.setLayoutParams(params);
        }
        // totalCards and cardCount are equal on both paths here, so this is about 100. A save with
        // no live cards makes both 0: 100.0f / 0 is Infinity, times 0 is NaN, and the int cast
        // turns that into 0.
        this.progressNumber = (int) (100.0f / totalCards * cardCount);
        Handler handler3 = new Handler();
        // Posts progressNumber + 1 ProgressRunnable steps in mode 0, 10 ms apart, so a target of
        // 100 finishes after 1000 ms.
        for (int n = 0; n <= progressNumber; n++) {
            handler3.postDelayed(new ProgressRunnable(this, n, 0), n * 10);
        }
        //oynaniyor olarak bayrak degisiyor.
        if (!this.gameInProgress) {
            SharedPreferences.Editor editor = prefs.edit();
            gameInProgress = true;
            editor.apply();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Level, totals and the in-progress flag are always saved. The 202 card slots are saved
        // only while a game is in progress.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("OyunDuzeyi", this.level);
        editor.putInt("ToplamOynananOyunSayisi", this.gamesPlayed);
        editor.putInt("ToplamHataSayisi", this.errorCount);
        editor.putBoolean("oynaniyormu",this.gameInProgress);
        if (this.gameInProgress) {
            for (int index = 0; index < this.arrayLength; index++) {
                // A slot with no view throws when getId is called on null, so it is saved as state
                // 3 with ID -1, and onCreate's restore skips it.
                try {
                    editor.putInt("kartDurumu" + String.valueOf(index), this.cardStates[index]);
                    editor.putInt("CardID" + String.valueOf(index), this.cardViews[index].getId());
                } catch (Exception e) {
                    editor.putInt("kartDurumu" + String.valueOf(index), 3);
                    editor.putInt("CardID" + String.valueOf(index), -1);
                }
            }
        }
        editor.apply();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each instance creates its own players in onCreate, and a restart makes a new instance.
        cardSound.release();
        // Once released, the players cannot be started again, so playSound must not run after
        // this.
        endOfTheGameSound.release();
        mismatchedSound.release();
    }

    /**
     * NewApi is suppressed because PlaybackParams needs API 23, which the SDK check below guards.
     */
    @SuppressLint("NewApi")
    public final void playSound(String soundName) {

        // On API 23 and up the playback speed follows the card delay option. Option 2 plays the
        // card sound at 2x and the mismatch at 1.5x, while option 0 plays them at 0.5x and 0.6x.
        // The end-of-game sound stays at 1x, and an unknown sound name plays nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            float cardSoundSpeed;
            float endOfTheGameSpeed;
            float mismatchedSoundSpeed;
            switch (cardDelayOption) {
                case 0:
                    cardSoundSpeed = 0.5f;
                    endOfTheGameSpeed = 1.0f;
                    mismatchedSoundSpeed = 0.6f;
                    break;
                case 1:
                    cardSoundSpeed = 1.0f;
                    endOfTheGameSpeed = 1.0f;
                    mismatchedSoundSpeed = 1.0f;
                    break;
                case 2:
                    cardSoundSpeed = 2.0f;
                    endOfTheGameSpeed = 1.0f;
                    mismatchedSoundSpeed = 1.5f;
                    break;
                default:
                    cardSoundSpeed = 2.0f;
                    endOfTheGameSpeed = 1.0f;
                    mismatchedSoundSpeed = 1.5f;
                    break;
            }
            // setting a non-zero speed also starts playback
            switch (soundName) {
                case "mpCardSound":
                    this.cardSound.setPlaybackParams(this.cardSound.getPlaybackParams().setSpeed(cardSoundSpeed));
                    break;
                case "mpEndOfTheGame":
                    this.endOfTheGameSound.setPlaybackParams(this.endOfTheGameSound.getPlaybackParams().setSpeed(endOfTheGameSpeed));
                    break;
                case "mpMismatchedSound":
                    this.mismatchedSound.setPlaybackParams(this.mismatchedSound.getPlaybackParams().setSpeed(mismatchedSoundSpeed));
                    break;
            }
        } else {
            // Older versions play at normal speed, and unknown names are ignored here too.
            switch (soundName) {
            case "mpCardSound":
                this.cardSound.start();
                break;
            case "mpEndOfTheGame":
                this.endOfTheGameSound.start();
                break;
            case "mpMismatchedSound":
                this.mismatchedSound.start();
                break;
            }
        }
    }

    /**
     * Reads colours and sound switches again from the preferences, falling back to colour
     * resources, then paints the progress bars, scoreboard texts and background. It uses the
     * views, so onCreate must call it only after findViewById. onResume calls it every time, so
     * changed colours show on return.
     */
    public final void applyColors() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.selectedCardColor = this.prefs.getInt("selectedCardColor", getResources().getColor(R.color.gold));
        this.matchedCardColor = this.prefs.getInt("matchedCardColor", getResources().getColor(R.color.green));
        this.notMatchedCardColor = this.prefs.getInt("notMatchedCardColor", getResources().getColor(R.color.red));
        this.scoreboardColor = this.prefs.getInt("scoreboardColor", getResources().getColor(R.color.darkOrange));
        this.backColor = this.prefs.getInt("backColor", getResources().getColor(R.color.darkGold));

        //set Card Sounds
        scCardSound = this.prefs.getBoolean("scCardSound", false);
        scEndOfTheGame = this.prefs.getBoolean("scEndOfTheGame", false);
        scMismatchedSound = this.prefs.getBoolean("scMismatchedSound", false);

        //main progress bar color
        progressBar.getProgressDrawable().setColorFilter(
                this.scoreboardColor, android.graphics.PorterDuff.Mode.SRC_IN);
        //secondary sub progress bar color
        int R, G, B;
        R = Color.red(this.scoreboardColor);
        G = Color.green(this.scoreboardColor);
        B = Color.blue(this.scoreboardColor);
        // fully transparent with the scoreboard's R, G, B values
        secondProgressBar.getProgressDrawable().setColorFilter(
                Color.argb(0, R, G, B), android.graphics.PorterDuff.Mode.SRC_IN);
        menuButton.setTextColor(this.scoreboardColor);
        resetButton.setTextColor(this.scoreboardColor);
        infoText.setTextColor(this.scoreboardColor);
        levelView.setTextColor(this.scoreboardColor);
        timeView.setTextColor(this.scoreboardColor);
        gamesPlayedView.setTextColor(this.scoreboardColor);
        scoreView.setTextColor(this.scoreboardColor);
        errorsView.setTextColor(this.scoreboardColor);
        bestScoreView.setTextColor(this.scoreboardColor);
        mainRelativeLayout.setBackgroundColor(this.backColor);
    }

    /**
     * Writes only level, games played and errors, building each text with "" + int. The time,
     * score and best score views are left unchanged.
     */
    public final void updateScoreboard() {
        // level
        levelView.setText("" + level);
        // Played games;
        gamesPlayedView.setText("" + gamesPlayed);
        // error count
        errorsView.setText("" + errorCount);
    }

    @Override
    public final void onResume() {
        super.onResume();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        // A missing Version reads as 6, so a first run also clears oynaniyormu and stores VERSION.
        int prefsVersion = prefs.getInt("Version", 6);
        if (prefsVersion != VERSION) {
            editor.putBoolean("oynaniyormu", false);
            editor.putInt("Version", VERSION);
            editor.apply();
        }
        // Any of these flags clears all seven and restarts the activity, so onCreate rebuilds with
        // the new size, delay, level range or card colours. finish lets onPause save the current
        // game, so the new instance restores it unless its level falls outside the new range.
        // Scoreboard and background colours need no flag, because applyColors below rereads them
        // on every resume.
        if (prefs.getBoolean("isCardSizeChanged", false)
                || prefs.getBoolean("isCardDelayChanged", false)
                || prefs.getBoolean("isMinimumGameLevelChanged", false)
                || prefs.getBoolean("isMaximumGameLevelChanged", false)
                || prefs.getBoolean("selectedCardColorChanged", false)
                || prefs.getBoolean("matchedCardColorChanged", false)
                || prefs.getBoolean("notMatchedCardColorChanged", false)
                ) {
            editor.putBoolean("isCardSizeChanged", false);
            editor.putBoolean("isCardDelayChanged", false);
            editor.putBoolean("isMinimumGameLevelChanged", false);
            editor.putBoolean("isMaximumGameLevelChanged", false);
            editor.putBoolean("selectedCardColorChanged", false);
            editor.putBoolean("matchedCardColorChanged", false);
            editor.putBoolean("notMatchedCardColorChanged", false);
            editor.apply();
            finish();
            startActivity(getIntent());
        }
        applyColors();

    }

}
