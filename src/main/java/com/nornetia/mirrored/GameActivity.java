/*
 * Runs a two-player tap race on one screen. Each player has nine buttons carrying the same nine
 * distinct symbols in different places, and a target symbol is shown in number. Tapping the
 * matching symbol scores for the tapper, and a wrong tap scores for the opponent. onCreate binds
 * the views, reads the mode from the intent and calls RandomInizio, which deals the symbols into
 * copia, labels both boards and shows the first target after three seconds. Each click listener
 * disables all buttons, updates a score, then either ends the game or calls Random for the next
 * target.
 */
package com.nornetia.mirrored;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One instance holds one match. Nothing resets copia or the scores, so a new match comes only from
 * a fresh instance, which the refresh button creates by relaunching the same intent.
 */
public class GameActivity extends AppCompatActivity {
    /**
     * Created and loaded once in onCreate. It is shown when a player reaches the target score or
     * when refresh is tapped, and it is never reloaded in this class.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * number shows the current target symbol and later the win message. point1 and point2 show
     * points1 and points2 as text, and mode shows key.
     */
    TextView mode, point1, point2, number;
    /**
     * RandomInizio labels each board's nine buttons from copia in a fixed order. Each button's
     * click listener must read the same copia index that labelled it; otherwise a tap on the right
     * symbol would be judged against a different one.
     */
    Button player1Button1, player1Button2, player1Button3,
            player1Button4, player1Button5, player1Button6,
            player1Button7, player1Button8, player1Button9,
            player2Button1, player2Button2, player2Button3,
            player2Button4, player2Button5, player2Button6,
            player2Button7, player2Button8, player2Button9;

    /**
     * refresh relaunches this activity for a new match, and indietro closes it.
     */
    ImageButton refresh, indietro;

    /**
     * Each click listener sets one of these from copia just before comparing it with numero. Only
     * the listener that set the value reads it.
     */
    String player1Pick;
    String player2Pick;
    String player1ScoreText, player2ScoreText;
    /**
     * The current target, always one of the nine entries in copia once set. It stays null until
     * the first delayed runnable in RandomInizio runs, and the buttons stay disabled until then.
     */
    String numero;
    /**
     * Mode string read from the launching intent's "Key" extra. Only "Five points" and "Ten
     * points" lead to a win check and a next round. key must not be null, because every click
     * listener calls key.equals on it.
     */
    String key;

    /**
     * Both start at 0 as Java int fields. Each handled tap raises exactly one of them by 1, so the
     * equality tests against 5 or 10 cannot step past the target.
     */
    int points1, points2;

    /**
     * Reloaded from R.anim.fadein for every new target and started on number, so each target fades
     * in, including a symbol drawn twice in a row.
     */
    Animation animation;

    /**
     * Pool of 45 distinct labels that the nine symbols are drawn from: 26 letters, the digits 0 to
     * 9, the strings 10 to 12 and six signs. Entries are compared with String.equals, so "1" and
     * "10" are different symbols.
     */
    String chars[] = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3",
             "4", "5", "6", "7", "8", "9", "10", "11", "12", "@",
             "#", "€","&", "%", "☺"};

    /**
     * The nine symbols of the current match, in draw order. RandomInizio fills it once and nothing
     * clears it, so indices 0..8 stay stable for this instance. Both the button labels and the
     * click listeners rely on that.
     */
    List<String> copia = new ArrayList<>();

    /**
     * Turns off all eighteen board buttons so no tap is handled between the end of one round and
     * the next target. refresh and indietro stay active, so a match can always be left or
     * restarted.
     */
    public void Disable(){
        player1Button1.setEnabled(false);
        player1Button2.setEnabled(false);
        player1Button3.setEnabled(false);
        player1Button4.setEnabled(false);
        player1Button5.setEnabled(false);
        player1Button6.setEnabled(false);
        player1Button7.setEnabled(false);
        player1Button8.setEnabled(false);
        player1Button9.setEnabled(false);

        player2Button1.setEnabled(false);
        player2Button2.setEnabled(false);
        player2Button3.setEnabled(false);
        player2Button4.setEnabled(false);
        player2Button5.setEnabled(false);
        player2Button6.setEnabled(false);
        player2Button7.setEnabled(false);
        player2Button8.setEnabled(false);
        player2Button9.setEnabled(false);
    }

    /**
     * Reverses Disable for all eighteen board buttons. It is called only from the two delayed
     * runnables, after the new target has been written to number, so a tap is always judged
     * against the symbol on screen.
     */
    public void Enabled(){
        player1Button1.setEnabled(true);
        player1Button2.setEnabled(true);
        player1Button3.setEnabled(true);
        player1Button4.setEnabled(true);
        player1Button5.setEnabled(true);
        player1Button6.setEnabled(true);
        player1Button7.setEnabled(true);
        player1Button8.setEnabled(true);
        player1Button9.setEnabled(true);

        player2Button1.setEnabled(true);
        player2Button2.setEnabled(true);
        player2Button3.setEnabled(true);
        player2Button4.setEnabled(true);
        player2Button5.setEnabled(true);
        player2Button6.setEnabled(true);
        player2Button7.setEnabled(true);
        player2Button8.setEnabled(true);
        player2Button9.setEnabled(true);
    }

    /**
     * Deals a new match. It fills copia with nine distinct symbols and writes them onto both
     * boards, then after 3000 ms picks the first target and enables the buttons. It appends to
     * copia and reads it by index, so the code relies on it running once per instance, after the
     * views are bound.
     */
    public void RandomInizio(){
        // Disabling first keeps every tap out during the 3000 ms before the first target exists.
        Disable();

        int i = 0;

        // Draws until copia holds nine distinct symbols. i counts only accepted draws, so drawing
        // "K" a second time costs an extra pass without advancing i. At best the loop ends after
        // nine passes.
        do {
            Random randomCopia = new Random();
            // chars has 45 entries, so nextInt returns 0..44, each a valid index into chars.
            int numberRandom = randomCopia.nextInt(chars.length);
            String carattere = chars[numberRandom];

            if (!copia.contains(carattere)) {
                copia.add(carattere);
                i++;
            }
        }while (i<9);

        // Player 1's buttons 1 to 9 take copia indices 3, 7, 5, 0, 1, 4, 8, 6, 2. That is a
        // permutation of 0..8, so each symbol appears exactly once on this board. With copia [A,
        // B, C, D, E, F, G, H, I], player1Button1 reads D and player1Button9 reads C.
        player1Button1.setText(copia.get(3));
        player1Button2.setText(copia.get(7));
        player1Button3.setText(copia.get(5));
        player1Button4.setText(copia.get(0));
        player1Button5.setText(copia.get(1));
        player1Button6.setText(copia.get(4));
        player1Button7.setText(copia.get(8));
        player1Button8.setText(copia.get(6));
        player1Button9.setText(copia.get(2));

        // Player 2 gets the permutation 4, 5, 0, 2, 8, 3, 6, 7, 1, so the boards hold the same
        // symbols in other places. With copia [A..I], player2Button1 reads E, and player2Button6
        // reads D, the same symbol as player1Button1.
        player2Button1.setText(copia.get(4));
        player2Button2.setText(copia.get(5));
        player2Button3.setText(copia.get(0));
        player2Button4.setText(copia.get(2));
        player2Button5.setText(copia.get(8));
        player2Button6.setText(copia.get(3));
        player2Button7.setText(copia.get(6));
        player2Button8.setText(copia.get(7));
        player2Button9.setText(copia.get(1));


        // Handler() binds to the looper of the calling thread, here the main thread, so the
        // runnable may update views. The first target appears 3000 ms after the labels.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                Random randomNumber = new Random();
                // copia.size() is 9 here, so index is 0..8 and the target is always a symbol
                // present on both boards.
                int index = randomNumber.nextInt(copia.size());
                numero = copia.get(index); //Genera numero random

                animation = AnimationUtils.loadAnimation(GameActivity.this, R.anim.fadein);

                number.startAnimation(animation);
                number.setText(numero);

                // The buttons come on only after number shows the target, so the tap and the
                // display stay in step.
                Enabled();
            }
        }, 3000);
    }

    /**
     * Schedules the next round: after 2000 ms it draws a new target from copia, fades it into
     * number and re-enables both boards. The click listeners call it only when nobody has won, and
     * the previous target stays visible during the wait.
     */
    public void Random(){
        new Handler().postDelayed(new Runnable(){
            public void run() {

                // This method is named Random, but new Random() still builds a java.util.Random,
                // because Java keeps method names separate from type names.
                Random randomNumber = new Random();
                // Each draw is independent of the last, so the same symbol comes up in consecutive
                // rounds with probability 1/9.
                int index = randomNumber.nextInt(copia.size());
                numero = copia.get(index); //Genera numero random

                animation = AnimationUtils.loadAnimation(GameActivity.this, R.anim.fadein);

                number.startAnimation(animation);
                number.setText(numero);

                // Re-enabling here ends the pause that the tapping listener started with Disable.
                Enabled();

            }
        }, 2000);

    }

    /**
     * Binds the views, starts the ad, reads the mode, deals the first round through RandomInizio
     * and then attaches the listeners. The listeners are attached after RandomInizio returns, but
     * the buttons stay disabled until its runnable fires, so no listener can run before a target
     * exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Initializes the Mobile Ads SDK. The completion callback is empty, so nothing here waits
        // for it before the interstitial is created and loaded.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The load is requested at startup, well before a match can end or refresh can be tapped,
        // the two places show() is called.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //Definition of fields
        player1Button1 = findViewById(R.id.btn11);
        // btn11..btn19 bind player1Button1..9 in order, and btn21..btn29 bind player 2's buttons.
        // All must be bound before RandomInizio sets their text.
        player1Button2 = findViewById(R.id.btn12);
        player1Button3 = findViewById(R.id.btn13);
        player1Button4 = findViewById(R.id.btn14);
        player1Button5 = findViewById(R.id.btn15);
        player1Button6 = findViewById(R.id.btn16);
        player1Button7 = findViewById(R.id.btn17);
        player1Button8 = findViewById(R.id.btn18);
        player1Button9 = findViewById(R.id.btn19);

        player2Button1 = findViewById(R.id.btn21);
        player2Button2 = findViewById(R.id.btn22);
        player2Button3 = findViewById(R.id.btn23);
        player2Button4 = findViewById(R.id.btn24);
        player2Button5 = findViewById(R.id.btn25);
        player2Button6 = findViewById(R.id.btn26);
        player2Button7 = findViewById(R.id.btn27);
        player2Button8 = findViewById(R.id.btn28);
        player2Button9 = findViewById(R.id.btn29);

        refresh = findViewById(R.id.imgRefresh);
        indietro = findViewById(R.id.imgReturn);

        mode = findViewById(R.id.txtMode);

        point1 = findViewById(R.id.txtPoint1);
        point2 = findViewById(R.id.txtPoint2);
        // RandomInizio's runnable writes the target into number, so number must be bound first.
        number = findViewById(R.id.txtNumber);

        // The launching intent must carry extras with a "Key" string. getExtras() returns null
        // when the intent has no extras, and the chained getString call would then throw.
        key = getIntent().getExtras().getString("Key");
        mode.setText(key);

        // Runs after every view field is bound, because it sets button text immediately.
        RandomInizio();

        // indietro closes only this instance, and copia and both scores go with it.
        indietro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns to the points screen; no ad is shown on this path.
                finish();
            }
        });

        // Starts a new match by relaunching with the same intent. The new instance reads the same
        // key and deals fresh symbols into its own empty copia.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAndRemoveTask finishes this activity and removes its task.
                // startActivity(getIntent()) then requests a new instance with the same extras.
                finishAndRemoveTask();
                startActivity(getIntent());

                // show() is called on this instance's ad while the relaunch is under way. Apart
                // from the win branches, this is the only place the interstitial is shown.
                mInterstitialAd.show();
            }
        });

        // player1Button1 is labelled copia.get(3), so its listener reads index 3. player2Button6
        // shows the same symbol.
        player1Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3 must match the setText call for player1Button1 in RandomInizio.
                player1Pick = copia.get(3);

                // A hit scores for player 1. Any other symbol is a miss and scores for player 2
                // instead, so every tap changes exactly one score.
                if(player1Pick.equals(numero)){
                    // Disabling first ends the round on the first tap, because the other player's
                    // buttons go off too. They come back only through Random's runnable, or never
                    // once someone has won.
                    Disable();
                    // In Five points mode with points1 at 4, this tap makes it 5; the check below
                    // then shows "Player 1 Wins" and does not call Random.
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    // The Five points and Ten points tests are two separate ifs, not else-if. key
                    // can equal at most one of them, so at most one block runs per tap.
                    if(key.equals("Five points")){
                        // Equality is enough because points1 rises by 1 per tap and play stops at
                        // the target. A win leaves every board button disabled, so the match is
                        // over until refresh or back.
                        if(points1 == 5){
                            Disable();
                            // setTextSize(float) takes scaled pixels, so number is set to 40sp for
                            // the win message.
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            // Nothing here retries the call, so the interstitial gets one show()
                            // call for this win.
                            mInterstitialAd.show();
                        }

                        else {
                            // Below the target, Random shows the next symbol in 2000 ms and
                            // re-enables both boards.
                            Random();
                        }
                    }

                    // Ten points mode runs the same steps with 10 as the target.
                    if(key.equals("Ten points")){

                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }

                    }
                }

                else {
                    // The miss branch mirrors the hit branch with the players swapped. In Ten
                    // points mode, with points2 at 9, a wrong tap by player 1 makes points2 10 and
                    // shows "Player 2 Wins".
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player1Button2 shows copia.get(7), the same symbol as player2Button8.
        player1Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 7 matches the label RandomInizio gave this button.
                player1Pick = copia.get(7);

                // If numero is copia.get(3) and player 1 taps here, the pick is copia.get(7),
                // which cannot equal it because copia holds distinct symbols. The else branch then
                // gives player 2 the point.
                if(player1Pick.equals(numero)){
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){

                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }

                    }
                }

                else {
                    Disable();
                    // A wrong guess by player 1 is the only way player 2 scores from this board,
                    // and it can decide the match.
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player1Button3 shows copia.get(5), the same symbol as player2Button2.
        player1Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 5, as set for player1Button3 in RandomInizio.
                player1Pick = copia.get(5);

                if(player1Pick.equals(numero)){
                    Disable();
                    // The hit counter rises before the mode checks, so a tap that reaches the
                    // target is both displayed in point1 and detected as the win.
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){

                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            // Starts the 2000 ms wait; until it ends every button stays disabled
                            // and the old target remains in number.
                            Random();
                        }

                    }
                }

                else {
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player1Button4 shows copia.get(0), the first symbol drawn, which player2Button3 also
        // shows.
        player1Button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0, matching player1Button4's label.
                player1Pick = copia.get(0);

                if(player1Pick.equals(numero)){
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            // With points1 below 5, the match goes on: Random draws a new index in
                            // 0..8 for the next target.
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){

                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }

                    }
                }

                else {
                    // The tap missed, so the point goes to player 2 even though player 1 tapped.
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player1Button5 shows copia.get(1), the same symbol as player2Button9.
        player1Button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1, matching player1Button5's label.
                player1Pick = copia.get(1);

                if(player1Pick.equals(numero)){
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    // In Ten points mode this Five points test is false and skipped, and the Ten
                    // points test below decides.
                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){

                        // In Ten points mode with points1 at 7, this tap makes it 8, which is not
                        // 10, so Random starts the next round.
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }

                    }
                }

                else {
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player1Button6 shows copia.get(4), the same symbol as player2Button1.
        player1Button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 4, matching player1Button6's label.
                player1Pick = copia.get(4);

                if(player1Pick.equals(numero)){
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            // The ad is requested over the final board, which still shows both
                            // scores and "Player 1 Wins".
                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){

                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }

                    }
                }

                else {
                    Disable();
                    // The opponent's counter is raised here, and point2 is refreshed to match it
                    // before the win test.
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player1Button7 shows copia.get(8), the last symbol drawn, which player2Button5 also
        // shows.
        player1Button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 8, matching player1Button7's label.
                player1Pick = copia.get(8);

                if(player1Pick.equals(numero)){
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){

                        // points1 can only reach 10 one step at a time, so this test fires on
                        // exactly the tap that makes the tenth point.
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }

                    }
                }

                else {
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player1Button8 shows copia.get(6), the same symbol as player2Button7.
        player1Button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 6, matching player1Button8's label.
                player1Pick = copia.get(6);

                if(player1Pick.equals(numero)){
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){

                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }

                    }
                }

                else {
                    // Player 1's miss ends the round just like a hit does; Disable keeps a second
                    // tap from scoring again.
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player1Button9 shows copia.get(2), the same symbol as player2Button4.
        player1Button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2, matching player1Button9's label.
                player1Pick = copia.get(2);

                if(player1Pick.equals(numero)){
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){

                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }

                    }
                }

                else {
                    Disable();
                    // In Five points mode with points2 at 4, this miss hands player 2 the fifth
                    // point and the game.
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button1 shows copia.get(4), the same symbol as player1Button6. On player 2's
        // board the branches are swapped: a hit raises points2 and a miss raises points1.
        player2Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 4, matching player2Button1's label.
                player2Pick = copia.get(4);

                // A correct tap by player 2 scores for player 2, mirroring player 1's listeners.
                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    Disable();
                    // Player 1 can win from player 2's miss. In Five points mode with points1 at
                    // 4, a wrong tap here gives player 1 the fifth point and shows "Player 1
                    // Wins".
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button2 shows copia.get(5), the same symbol as player1Button3.
        player2Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 5, matching player2Button2's label.
                player2Pick = copia.get(5);

                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            // Below 5, Random hands control back to both players after 2000 ms.
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    Disable();
                    // The miss branch credits player 1 and updates point1, not point2.
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button3 shows copia.get(0), the same symbol as player1Button4.
        player2Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0, matching player2Button3's label.
                player2Pick = copia.get(0);

                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        // In Ten points mode the match ends only when points2 equals 10; at 6 this
                        // falls through to Random.
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    // Disabling before scoring means player 1 cannot answer this round after
                    // player 2's wrong tap.
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button4 shows copia.get(2), the same symbol as player1Button9.
        player2Button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2, matching player2Button4's label.
                player2Pick = copia.get(2);

                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            // After a win, no Random call is made, so the buttons stay disabled
                            // and number keeps the win text.
                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    Disable();
                    // points1 goes up here on player 2's miss, so a player can win without tapping
                    // in the deciding round.
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button5 shows copia.get(8), the same symbol as player1Button7.
        player2Button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 8, matching player2Button5's label.
                player2Pick = copia.get(8);

                // If numero is copia.get(8), this tap and player1Button7 would both match;
                // whichever is handled first scores, and Disable stops the other.
                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button6 shows copia.get(3), the same symbol as player1Button1.
        player2Button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3, matching player2Button6's label.
                player2Pick = copia.get(3);

                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            // The interstitial is shown from this listener only on the tap that
                            // decides the match.
                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button7 shows copia.get(6), the same symbol as player1Button8.
        player2Button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 6, matching player2Button7's label.
                player2Pick = copia.get(6);

                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    Disable();
                    // In Ten points mode with points1 at 9, this miss makes it 10 and ends the
                    // game in player 1's favour.
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button8 shows copia.get(7), the same symbol as player1Button2.
        player2Button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 7, matching player2Button8's label.
                player2Pick = copia.get(7);

                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            // Random schedules only one runnable per call, and the buttons stay
                            // disabled until it runs, so one tap cannot queue two rounds.
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    Disable();
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }
            }
        });

        // player2Button9 shows copia.get(1), the same symbol as player1Button5.
        player2Button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1, matching player2Button9's label.
                player2Pick = copia.get(1);

                // Player 2 scores a hit exactly when copia.get(1) is the current target.
                if(player2Pick.equals(numero)){
                    Disable();
                    points2++;
                    player2ScoreText = String.valueOf(points2);
                    point2.setText(player2ScoreText);

                    if(key.equals("Five points")){
                        if(points2 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points2 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 2 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }
                }

                else {
                    Disable();
                    // Player 2's wrong tap scores for player 1, and the usual Five points and Ten
                    // points tests follow.
                    points1++;
                    player1ScoreText = String.valueOf(points1);
                    point1.setText(player1ScoreText);

                    if(key.equals("Five points")){
                        if(points1 == 5){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            Random();
                        }
                    }

                    if(key.equals("Ten points")){
                        if(points1 == 10){
                            Disable();
                            number.setTextSize(40);
                            number.setText("Player 1 Wins");

                            mInterstitialAd.show();
                        }

                        else {
                            // Below 10, the next round starts in 2000 ms, after which both boards
                            // accept taps again.
                            Random();
                        }
                    }
                }
            }
        });

    }
}
