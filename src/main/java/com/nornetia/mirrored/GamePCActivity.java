/*
 * Runs a single-player reaction game against a timer. Nine grid buttons get nine distinct symbols,
 * and a repeating Handler tick shows one of them in a central label. The player must tap the
 * matching button before the next tick. onCreate builds the board with RandomInizio, then starts
 * one of three self-reposting tick loops chosen by the "Difficult" intent extra. The loops and the
 * click listeners share score1, score2, numero and the check flag, all on the main thread. A
 * correct tap scores for the player, while a wrong tap or a tick with no tap scores for the
 * computer, and the first side to reach 10 ends the game.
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
 * Game state lives in instance fields, so each launch, including the one started by the refresh
 * button, begins with zero scores and a newly drawn board.
 */
public class GamePCActivity extends AppCompatActivity {
    /**
     * The nine cells; each cell's label and its click handler read the same index of copia, so the
     * two must stay paired when either is changed.
     */
    Button gridButton1, gridButton2, gridButton3, gridButton4, gridButton5, gridButton6, gridButton7, gridButton8, gridButton9;
    Animation animation;
    ImageButton refresh, indietro;
    /**
     * numero holds the symbol currently shown in number. It is null until the first tick calls
     * Start, and the grid stays disabled until that same tick.
     */
    String numero, key, point1Text, point2Text, pickedValue;
    TextView number, point1, point2, mode;
    private InterstitialAd mInterstitialAdPC;
    /**
     * score1 counts the player's points and score2 the computer's. temp is the Random mode delay:
     * 3000 ms for its first two ticks, then 1100 to 1600 ms.
     */
    int score1, score2, temp = 3000;
    /**
     * Both flags start false, because the assignment check = false runs as part of inizial's
     * initializer. inizial records whether the first symbol has been shown. check records whether
     * the grid was tapped since the last symbol, so a tick can tell a missed symbol from an
     * answered one.
     */
    Boolean check, inizial = check = false;
    /**
     * Pool of 45 distinct labels from which the board draws nine; multi-character entries such as
     * "10" are labels of their own and never equal "1".
     */
    String chars[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T","U",
            "V","W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "@", "#", "€", "&", "%", "☺",};
    /**
     * The nine symbols drawn for this board, in draw order; both the button labels and the click
     * handlers index into it, and it is only filled once per activity.
     */
    List<String> copia = new ArrayList<>();
    /**
     * Every tick is posted through this Handler, so onDestroy can remove the pending one.
     */
    Handler handler = new Handler();

    /*Abilitazione delle caselle di gioco - Enabled and Disable*/

    public void Disable() {
        // Turns off all nine cells whenever no answer should count: before the first tick, after
        // each tap, and once the game is over.
        gridButton1.setEnabled(false);
        gridButton2.setEnabled(false);
        gridButton3.setEnabled(false);
        gridButton4.setEnabled(false);
        gridButton5.setEnabled(false);
        gridButton6.setEnabled(false);
        gridButton7.setEnabled(false);
        gridButton8.setEnabled(false);
        gridButton9.setEnabled(false);
    }

    /**
     * Re-opens all nine cells at the start of every tick; a tick that finds the game already over
     * disables them again right after.
     */
    public void Enabled() {
        gridButton1.setEnabled(true);
        gridButton2.setEnabled(true);
        gridButton3.setEnabled(true);
        gridButton4.setEnabled(true);
        gridButton5.setEnabled(true);
        gridButton6.setEnabled(true);
        gridButton7.setEnabled(true);
        gridButton8.setEnabled(true);
        gridButton9.setEnabled(true);
    }

    /*Schermata di Gioco*/

    /*Valori dei pulsanti principali*/

    public void RandomInizio() {
        // The grid starts locked so nothing can be tapped before the first tick sets numero.
        Disable();
        // Draws with replacement and retries on duplicates, advancing i only when a new symbol is
        // kept. copia therefore ends with exactly nine distinct entries, and with 45 candidates
        // the loop always finishes.
        for(int i = 0; i<9;) {
            String carattere = chars[new Random().nextInt(chars.length)];
            if (!copia.contains(carattere)) {
                copia.add(carattere);
                i++;
            }
        }
        // Indices 3, 7, 5, 0, 1, 4, 8, 6, 2 are a permutation of 0 to 8, so every drawn symbol
        // appears on exactly one button; each button's click handler reads the same index as its
        // label here.
        gridButton1.setText(copia.get(3));
        gridButton2.setText(copia.get(7));
        gridButton3.setText(copia.get(5));
        gridButton4.setText(copia.get(0));
        gridButton5.setText(copia.get(1));
        gridButton6.setText(copia.get(4));
        gridButton7.setText(copia.get(8));
        gridButton8.setText(copia.get(6));
        gridButton9.setText(copia.get(2));
    }

    /*Funzione di Selezione numero di modalità Normal, si presenta a intevarlli non troppo grandi*/

    public void RandomNormal() {
        // Schedules one tick 1350 ms ahead; the tick reposts itself, so the single call from
        // onCreate keeps the game running.
        handler.postDelayed(new Runnable() {
            public void run() {
                Enabled();
                // The very first tick only shows a symbol through Start and scores nothing,
                // because no symbol was on screen yet for the player to miss.
                if (inizial.equals(false)) {
                    inizial = true;
                    Start();
                } else {
                    // A game already ended by a winning tap stops the loop here, relocking the
                    // grid that Enabled just opened.
                    if (score1 >= 10 || score2 >= 10) {
                        Disable();
                        return;
                    } else {
                        // check is still false when no cell was tapped since the previous symbol,
                        // so the miss counts as a point for the computer. A tap has already scored
                        // itself, so in that case check is only reset for the new symbol.
                        if (check.equals(false)) {
                            score2++;
                            point2Text = String.valueOf(score2);
                            point2.setText(point2Text);
                            // A miss that brings the computer to 10 ends the game here, and the
                            // return skips the repost.
                            if (score2 >= 10) {
                                Disable();
                                number.setTextSize(40);
                                number.setText("Computer Wins");
                                return;
                            }
                        } else {
                            check = false;
                        }
                        // Picks uniformly among the nine board symbols, so the same symbol can
                        // come up twice in a row.
                        int rand = new Random().nextInt(copia.size());
                        numero = copia.get(rand);
                        // The fade-in is reloaded and restarted on every tick, so even a repeated
                        // symbol shows as a new round.
                        animation = AnimationUtils.loadAnimation(GamePCActivity.this, R.anim.fadein);
                        number.startAnimation(animation);
                        number.setText(numero);
                    }
                }
                // The method reposts itself every 1350 ms until a score reaches 10 or onDestroy
                // removes the pending tick. Every Runnable is posted to the Handler created with
                // the activity on the main thread, so the score and UI fields are only touched on
                // that thread.
                RandomNormal();
            }
        }, 1350);
    }

    /*Funzione di Selezione numero di modalità Hard, si presenta a intevalli veloci*/

    public void RandomHard() {
        // Same tick logic as RandomNormal, but with a shorter 1050 ms window per symbol.
        handler.postDelayed(new Runnable() {
            public void run() {
                Enabled();
                if (inizial.equals(false)) {
                    inizial = true;
                    Start();
                } else {
                    if (score1 >= 10 || score2 >= 10) {
                        Disable();
                        return;
                    } else {
                        if (check.equals(false)) {
                            score2++;
                            point2Text = String.valueOf(score2);
                            point2.setText(point2Text);
                            if (score2 >= 10) {
                                Disable();
                                number.setTextSize(40);
                                number.setText("Computer Wins");
                                return;
                            }
                        } else {
                            check = false;
                        }
                        int rand = new Random().nextInt(copia.size());
                        numero = copia.get(rand);
                        animation = AnimationUtils.loadAnimation(GamePCActivity.this, R.anim.fadein);
                        number.startAnimation(animation);
                        number.setText(numero);
                    }
                }
                // Reposts after another 1050 ms unless an earlier branch returned because a score
                // reached 10.
                RandomHard();
            }
        }, 1050);
    }


    /*Funzione di Selezione numero di modalità Random, si presenta a intevalli random*/

    public void Random() {
        // The delay is read from temp when this call posts. The first two ticks wait 3000 ms each,
        // because temp only changes on scoring ticks.
        handler.postDelayed(new Runnable() {
            public void run() {
                Enabled();
                if (inizial.equals(false)) {
                    inizial = true;
                    Start();
                } else {
                    if (score1 >= 10 || score2 >= 10) {
                        Disable();
                        return;
                    } else {
                        if (check.equals(false)) {
                            score2++;
                            point2Text = String.valueOf(score2);
                            point2.setText(point2Text);
                            if (score2 >= 10) {
                                Disable();
                                number.setTextSize(40);
                                number.setText("Computer Wins");
                                return;
                            }
                        } else {
                            check = false;
                        }
                        // nextInt(501) yields 0 to 500, so temp lands in 1100 to 1600 ms
                        // inclusive; for example, a draw of 250 gives 1350 ms, the Normal pace.
                        // The new value is picked up by the Random() call below for the next tick.
                        temp = new Random().nextInt((1600-1100)+1)+1100;
                        // Inside this method, new Random() still names java.util.Random, because
                        // Java keeps method names and type names apart.
                        int rand = new Random().nextInt(copia.size());
                        numero = copia.get(rand);
                        animation = AnimationUtils.loadAnimation(GamePCActivity.this, R.anim.fadein);
                        number.startAnimation(animation);
                        number.setText(numero);
                    }
                }
            Random();
            }
        }, temp);
    }

    /*Prima attivazione*/

    public void Start() {
        // Shows the game's first symbol. It is called only from the first tick of the running
        // loop, right after Enabled, so numero is set before any tap can be compared against it.
        int rand = new Random().nextInt(copia.size());
        numero = copia.get(rand);
        animation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        number.startAnimation(animation);
        number.setText(numero);
    }

    /*Fine del ciclo quando l'activity viene chiusa*/

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this Handler, which ends
        // whichever tick loop is running; otherwise the reposting Runnable would keep updating
        // this activity's views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*Attivazione OncreateActivity*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_pc);
        /*Pubblicità*/
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // One interstitial is created and loaded up front, then shown when a tap brings either
        // side to 10 and when the board is restarted.
        mInterstitialAdPC= new InterstitialAd(this);
        mInterstitialAdPC.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAdPC.loadAd(new AdRequest.Builder().build());
        /*Id Textview e Pulsanti*/
        gridButton1 = findViewById(R.id.btn1);
        gridButton2 = findViewById(R.id.btn2);
        gridButton3 = findViewById(R.id.btn3);
        gridButton4 = findViewById(R.id.btn4);
        gridButton5 = findViewById(R.id.btn5);
        gridButton6 = findViewById(R.id.btn6);
        gridButton7 = findViewById(R.id.btn7);
        gridButton8 = findViewById(R.id.btn8);
        gridButton9 = findViewById(R.id.btn9);
        refresh = findViewById(R.id.imgRefresh);
        indietro = findViewById(R.id.imgReturn);
        mode = findViewById(R.id.txtModePC);
        point1 = findViewById(R.id.txtPoint);
        point2 = findViewById(R.id.txtPointPC);
        number = findViewById(R.id.txtNumberPC);
        // The launching intent must carry a "Difficult" string extra; its value is shown as the
        // mode label and also selects the tick loop.
        Bundle extras = getIntent().getExtras();
        key = extras.getString("Difficult");
        mode.setText(key);
        // The board is built before any loop starts, because every tick and every click indexes
        // copia.
        RandomInizio();
        // These are exact string matches; any value other than Normal, Hard or Random starts no
        // loop, so the grid stays disabled and no symbol appears.
        if(key.equals("Normal")) {
            RandomNormal();
        }
        if (key.equals("Hard")) {
            RandomHard();
        }
        if (key.equals("Random")) {
            Random();
        }
        /*Pulsante Indietro*/
        indietro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity leads to onDestroy, which clears the pending tick.
                finish();
            }
        });
        /*Pulsante Refresh*/
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts by finishing this activity and relaunching the same intent, so the new
                // instance keeps the difficulty but starts with zero scores and a new board; the
                // interstitial is shown over it.
                finishAndRemoveTask();
                startActivity(getIntent());
                mInterstitialAdPC.show();
            }
        });
        /*Definizione Valori di Gioco*/
        gridButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking the grid first means only one tap counts per symbol until the next tick
                // re-enables it.
                Disable();
                // Tells the next tick that this symbol was answered, so it does not also charge a
                // miss.
                check = true;
                // Index 3 is the symbol RandomInizio put on gridButton1.
                pickedValue = copia.get(3);
                // A right tap scores for the player; for example, with numero "K" and copia.get(3)
                // "K", score1 goes from 4 to 5.
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    // Reaching 10 only shows the winner here; the next tick sees the score,
                    // relocks the grid and stops the loop.
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    // A wrong tap costs the same as a miss: the computer gains a point.
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    // A wrong tap can end the game too, and the next tick then stops the loop.
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
        gridButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disable();
                check = true;
                // Index 7 is the symbol shown on gridButton2.
                pickedValue = copia.get(7);
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
        gridButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disable();
                check = true;
                // Index 5 is the symbol shown on gridButton3.
                pickedValue = copia.get(5);
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
        gridButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disable();
                check = true;
                // Index 0 is the symbol shown on gridButton4.
                pickedValue = copia.get(0);
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
        gridButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disable();
                check = true;
                // Index 1 is the symbol shown on gridButton5.
                pickedValue = copia.get(1);
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
        gridButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disable();
                check = true;
                // Index 4 is the symbol shown on gridButton6.
                pickedValue = copia.get(4);
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
        gridButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disable();
                check = true;
                // Index 8 is the symbol shown on gridButton7.
                pickedValue = copia.get(8);
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
        gridButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disable();
                check = true;
                // Index 6 is the symbol shown on gridButton8.
                pickedValue = copia.get(6);
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
        gridButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disable();
                check = true;
                // Index 2 is the symbol shown on gridButton9, which completes the permutation used
                // in RandomInizio.
                pickedValue = copia.get(2);
                if (pickedValue.equals(numero)) {
                    score1++;
                    point1Text = String.valueOf(score1);
                    point1.setText(point1Text);
                    if(score1 >= 10) {
                        number.setTextSize(40);
                        number.setText("Player 1 Wins");
                        mInterstitialAdPC.show();
                    }
                } else {
                    score2++;
                    point2Text = String.valueOf(score2);
                    point2.setText(point2Text);
                    if(score2 >= 10) {
                        number.setTextSize(40);
                        number.setText("Computer Wins");
                        mInterstitialAdPC.show();
                    }
                }
            }
        });
    }
}
