/*
 * Runs a touch-driven arcade game screen: it reads sound settings and the start mode (boss,
 * endless, normal or resumed) from SharedPreferences and intent extras, sets the level's
 * difficulty, then drives play by posting runnables on several Handlers and running level and stun
 * timers. The listener and task objects built here receive this activity and read or change its
 * public fields, so those fields are the state shared across the game. onCreate must finish
 * loading views and settings before startLevel, which schedules the tick, spawn, pick-up and boss
 * tasks. Pausing removes those callbacks and records how much spawn delay was left, and onPause
 * and onDestroy save progress to preferences.
 */
package com.elredor.lamoscaevacion;

import app.listeners.ActionClickListener;
import app.listeners.RunnableTask;
import app.listeners.DialogActionListener;
import app.listeners.TouchHandler;
import app.listeners.DelayedStateRunnable;
import app.listeners.FloatingIconRunnable;
import app.listeners.LevelTimer;
import app.listeners.SpawnRunnable;
import app.listeners.CallbackHolder;
import app.listeners.FallingObjectTask;
import app.listeners.ViewEntry;

import app.tasks.TickTask;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import f.h;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends h {
    /**
     * Difficulty values; startLevel overwrites all three through configureLevel or the endless
     * formula, so these initial numbers hold only until the first level starts.
     */
    public int level = 1, lives = 3, hazardRate = 6, maxHazards = 12, spawnDelayMillis = 1500;
    /**
     * Length handed to the level timer; power-ups shorten it, startLevel resets it to 60000 when
     * it is zero or less, and saves store it as whole seconds.
     */
    public long timeLimitMillis = 60000;
    public final Handler mainHandler = new Handler();
    public TickTask tickRunnable;
    public TextView timeText, messageText, levelText, livesText;
    public ImageView mainImage;
    public ImageView dropImage;
    public final Handler handler = new Handler();
    public int screenWidth;
    /**
     * resetBoard cancels and empties this list; pauseGame cancels every handler in it but keeps
     * the list.
     */
    public final ArrayList<Handler> handlers = new ArrayList<>();
    /**
     * Only pauseGame touches these here, cancelling every callback on each entry's handler.
     */
    public final ArrayList<ViewEntry> handlerEntries = new ArrayList<>();
    public LevelTimer timer;
    public float scale;
    /**
     * Set true when a level starts and false by pauseGame.
     */
    public boolean running = true;
    public SpawnRunnable spawnRunnable;
    /**
     * resetBoard removes each of these from the layout and empties the list.
     */
    public final ArrayList<ImageView> powerViews = new ArrayList<>();
    public MediaPlayer musicPlayer;
    public final Random random = new Random();

    public SoundPool soundPool;
    /**
     * Ids returned by SoundPool.load and passed to play; SoundPool loads asynchronously, so a play
     * call made before a sample has finished loading produces no sound.
     */
    public int soundIdStart, soundIdHit, soundIdExtraLife, soundIdTimeBonus, soundIdPowerUp, soundIdStun, soundIdAlert;
    public boolean soundEnabled, musicEnabled;
    /**
     * Range 0 to 1, derived from 0 to 100 integers in the "config" preferences.
     */
    public float effectsVolume = 1.0f, musicVolume = 1.0f;

    public boolean endlessMode = false;

    public RelativeLayout gameLayout;

    public final ArrayList<Handler> effectHandlers = new ArrayList<>();
    public LevelTimer stunTimer;
    public final Handler pickUpHandler = new Handler();
    /**
     * stunned is set by the stun power-up and cleared by resetBoard; stunExtended is only ever set
     * to true in the shown code.
     */
    public boolean stunned = false, stunExtended = false;
    public long stunDurationMillis = 0L;
    public final Handler powerUpHandler = new Handler();
    public DelayedStateRunnable powerUpRunnable;

    public static final int DEFAULT_MODE = 0;
    public int difficultyStep = 1;
    public float lastTouchX;

    public final int DEFAULT_TIME_SECONDS = 60;
    public final int MAX_ITEMS = 20;

    public boolean vulnerable = true;

    public boolean dialogShown = false;

    public boolean paused = false;
    /**
     * Spawn delay still owed when spawning was interrupted, computed from lastSpawnMillis by
     * pauseGame and the stun power-up.
     */
    public long remainingMillis = 0L;
    public long lastSpawnMillis = 0L;
    /**
     * True while spawnRunnable is posted on spawnHandler; the pause and stun paths only compute
     * remainingMillis when it is true and then clear it.
     */
    public boolean spawnScheduled = false;

    public final Handler idleHandler = new Handler();

    public final Handler spawnHandler = new Handler();

    public SpawnRunnable pickUpRunnable;

    public Handler bossHandler;
    public SpawnRunnable bossRunnable;

    public boolean bossActive = false;
    /**
     * spawnProjectile adds each projectile view here; resetBoard empties the list.
     */
    public final ArrayList<ImageView> projectiles = new ArrayList<>();
    /**
     * In endless mode updateBossDelay replaces this value before the boss is scheduled.
     */
    public int bossDelayMillis = 4000; // valor base en milisegundos

    /**
     * resetBoard removes each runnable from its paired handler, then empties the list.
     */
    public final ArrayList<Pair<Handler, Runnable>> scheduledTasks = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        i().a(this, new CallbackHolder(this));

        // Defaults apply when a key is absent: sound and music on, both volumes at 100, which is
        // 1.0f after the division.
        SharedPreferences prefs = getSharedPreferences("config", MODE_PRIVATE);
        soundEnabled = prefs.getBoolean("sonido", true);
        musicEnabled = prefs.getBoolean("musica", true);
        effectsVolume = prefs.getInt("volumen_efectos", 100) / 100f;
        musicVolume = prefs.getInt("volumen_musica", 100) / 100f;

        // At most five effect sounds play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(5).build();

        soundIdStart = soundPool.load(this, R.raw.start, 1);
        soundIdHit = soundPool.load(this, R.raw.hit, 1);
        soundIdExtraLife = soundPool.load(this, R.raw.hit, 1);
        soundIdTimeBonus = soundPool.load(this, R.raw.hit, 1);
        soundIdPowerUp = soundPool.load(this, R.raw.hit, 1);
        soundIdStun = soundPool.load(this, R.raw.stun, 1);
        soundIdAlert = soundPool.load(this, R.raw.alert, 1);
        soundPool.load(this, R.raw.bossalert, 1);

        soundPool.load(this, R.raw.bossalert, 1);

        // Starts the player for the field's default level; startLevel calls loadMusic again once
        // the mode has set the final level, releasing this player.
        loadMusic(level);

        messageText   = findViewById(R.id.stun_timer);
        gameLayout    = findViewById(R.id.gameLayout);
        timeText      = findViewById(R.id.time_text);
        levelText     = findViewById(R.id.level_text);
        livesText     = findViewById(R.id.lives_text);
        mainImage     = findViewById(R.id.mainImage);
        dropImage     = findViewById(R.id.drop_image);

        ImageButton buttonPause = findViewById(R.id.button);
        buttonPause.setOnClickListener( new ActionClickListener( 1, this));

        // Width in physical pixels, not density-independent units.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        gameLayout.setOnTouchListener( new TouchHandler( 0, this ) );

        Intent intent = getIntent();

        // The boss extra is tested first, so an intent carrying both extras starts boss mode.
        boolean nivelBoss = intent.getBooleanExtra("nivel_boss", false);
        boolean nivelInfinito = intent.getBooleanExtra("nivel_infinito", false);

        // Boss mode keeps the field defaults, so it starts with 3 lives and a 60000 ms limit.
        if (nivelBoss) {
            // Modo Boss
            level = 11;
        } else if (nivelInfinito) {
            // Modo infinito
            endlessMode = true;
            SharedPreferences prefsInfinito = getSharedPreferences("config", MODE_PRIVATE);
            // Reads the keys written by saveEndlessProgress.
            level = prefsInfinito.getInt("nivel_infinito_guardado", 1);
            lives = prefsInfinito.getInt("vidas_infinito_guardadas", 3);

            int tiempoGuardadoSegundos = prefsInfinito.getInt("tiempo_infinito_guardado", DEFAULT_TIME_SECONDS); // default a 60 si no existe
            // The 1000L literal makes the product a long.
            timeLimitMillis = tiempoGuardadoSegundos * 1000L;
        } else {
            // Modo normal
            level = 1;
            lives = 3;
        }

        boolean resume = intent.getBooleanExtra("reanudar", false);

        // Runs after the mode branch, so a saved normal game replaces the level, lives and time
        // chosen above.
        if (resume) {
            // Cargar progreso guardado del modo normal
            SharedPreferences prefsNormal = getSharedPreferences("partida", MODE_PRIVATE);
            // These keys are written by saveGame.
            level = prefsNormal.getInt("nivel", 1);
            lives = prefsNormal.getInt("vidas", 3);
            int tiempo = prefsNormal.getInt("tiempo", DEFAULT_TIME_SECONDS);
            timeLimitMillis = tiempo * 1000L;
        }

        // Applies the stored volume to the current player before the level starts.
        updateMusicVolume();
        startLevel();
    }

    public final void loadMusic(int levelNum) {
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }

        // Odd levels get the calm track and even levels the nervous one; for example level 11 is
        // odd, so the boss level plays calm music.
        int musicResId = (levelNum % 2 == 1) ? R.raw.calm : R.raw.nervous;

        try {
            // MediaPlayer.create returns null when the resource cannot be prepared, so musicPlayer
            // may remain null and the other methods check for it.
            musicPlayer = MediaPlayer.create(this, musicResId);
            if (musicPlayer != null) {
                musicPlayer.setLooping(true);
                musicPlayer.setVolume(musicVolume, musicVolume);
                if (musicEnabled) {
                    musicPlayer.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Music left paused by onPause resumes here only if music is enabled.
        if (musicPlayer != null && musicEnabled && !musicPlayer.isPlaying()) {
            musicPlayer.start();
        }
        updateMusicVolume();

        saveGame();

        // paused is normally true here because onPause calls pauseGame, so returning to the screen
        // shows the pause dialog instead of resuming play directly.
        if (paused && !dialogShown) {
            showPauseDialog();
        }
    }

    /**
     * The endless check runs before pauseGame, which sets paused to true; a game paused by the
     * button is already saved.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (musicPlayer != null && musicPlayer.isPlaying()) musicPlayer.pause();

        if (endlessMode) {
            if (!paused) saveEndlessProgress();
        }

        // pauseGame cancels the timers and scheduled tasks before the state is saved.
        pauseGame();

        saveGame();
    }

    public final void saveEndlessProgress() {
        SharedPreferences prefs = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Truncates to whole seconds, so 59999 ms is stored as 59; a value of zero or less is
        // stored as 60.
        int segundosRestantes = (int) (timeLimitMillis / 1000);
        if (segundosRestantes <= 0) segundosRestantes = DEFAULT_TIME_SECONDS;

        editor.putInt("nivel_infinito_guardado", level);
        editor.putInt("vidas_infinito_guardadas", lives);
        editor.putInt("tiempo_infinito_guardado", segundosRestantes);
        editor.apply();
    }

    public final void saveGame() {
        // Returns for endless mode and for level 11 or higher, so those games never overwrite the
        // normal save.
        if (endlessMode || level >= 11) return; // No guardar si es infinito o boss

        SharedPreferences prefs = getSharedPreferences("partida", MODE_PRIVATE);

        // Recuperar el nivel guardado anteriormente
        int lastSavedLevel = prefs.getInt("nivel", 0);
        boolean yaExistePartida = prefs.getBoolean("partidaDisponible", false);

        // Guardar solo si la partida es nueva o si se supera el nivel guardado
        if (!yaExistePartida || level > lastSavedLevel) {
            // Same whole-second truncation and 60-second fallback as saveEndlessProgress.
            int segundos = (int) (timeLimitMillis / 1000);
            if (segundos <= 0) segundos = DEFAULT_TIME_SECONDS;

            prefs.edit()
                    .putInt("nivel", level)
                    .putInt("vidas", lives)
                    .putInt("tiempo", segundos)
                    .putBoolean("partidaDisponible", true)
                    .apply();
        }
    }

    public final void updateMusicVolume() {
        if (musicPlayer == null) return;

        if (musicEnabled) {
            musicPlayer.setVolume(musicVolume, musicVolume);
            // Playback restarts only when the game is not paused, so a volume change during pause
            // stays silent.
            if (!musicPlayer.isPlaying() && !paused) musicPlayer.start();
        } else {
            musicPlayer.pause();
        }
    }

    /**
     * Cancels any running level timer first, so only one LevelTimer counts down at a time.
     */
    public final void startTimer(long timeMillis) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new LevelTimer(this, timeMillis, 1);
        timer.start();
    }

    public final void spawnProjectile(float dx) {
        if (paused) {
            return; // No disparar en pausa
        }

        ImageView nitro = new ImageView(this);
        nitro.setImageResource(R.drawable.nitro);
        int size = 40;
        RelativeLayout.LayoutParams params = new
                RelativeLayout.LayoutParams(size, size);

        // Centres the 40-pixel projectile on the player image: with x 200 and width 100, startX is
        // 200 + 50 - 20 = 230.
        float startX = mainImage.getX() + (mainImage.getWidth() / 2f) - (size / 2f);
        float startY = mainImage.getY();
        params.leftMargin = (int) startX;
        params.topMargin = (int) startY;
        nitro.setLayoutParams(params);
        gameLayout.addView(nitro);
        projectiles.add(nitro);

        // Single-element arrays let FallingObjectTask update position and direction between
        // repeated posts.
        final float[] currentX = { startX };
        final float[] currentY = { startY };
        // Only the sign of dx matters, so -1, 0 and 1 pick left, straight and right.
        final int[] direction = { dx < 0 ? -1 : (dx > 0 ? 1 : 0) }; // -1 izquierda, 0 centro, 1 derecha

        Handler h = new Handler();
        // FallingObjectTask gets this new Handler, which is not stored in any list, and first runs
        // 30 ms later.
        h.postDelayed(new FallingObjectTask(this, h, currentX, direction, currentY, nitro), 30);
    }

    public final void startLevel() {
        // Boss scheduling happens before difficulty is set; startBoss posts nothing while
        // bossActive is already true.
        if (endlessMode || level == 11) {
            updateBossDelay();
            startBoss();
        }

        loadMusic(level);
        running = true;

        if (endlessMode) {
            // Valores que crecen con el nivel
            int safeLevel = Math.max(level, 1); // Evitar 0 o negativos

            // Cada 100 niveles reinicia la progresión de hazardRate
            int cycle = 100;
            // Endless example: level 5 gives levelInCycle 4, hazardRate 20 + 3 = 23, maxHazards 5
            // and spawnDelayMillis 2196 - 8 = 2188; level 101 starts the cycle again with
            // hazardRate 20.
            int levelInCycle = (safeLevel - 1) % cycle;

            hazardRate = (int) Math.min(95f, 20f + levelInCycle * 0.75f); // Nunca pasa de 95
            maxHazards = Math.min(999, safeLevel); // Limita máximo de objetos a 999
            // The 200 ms floor is reached at level 999, where 2196 - 998 * 2 = 200.
            spawnDelayMillis = Math.max(200, 2196 - (safeLevel - 1) * 2); // Nunca baja de 200 ms

            // Boss infinito
            if (endlessMode) {
                updateBossDelay();
            }
            else if (level == 11) {
                bossDelayMillis = 4000;
            }

        } else {
            configureLevel();
        }

        paused = false;

        // Timer infinito
        if (timeLimitMillis <= 0) timeLimitMillis = 60000;

        // Configurar imagen según el nivel
        if (level == 11) {
            mainImage.setImageResource(R.drawable.profile2);
        } else {
            mainImage.setImageResource(R.drawable.profile);
        }

        // Reiniciar temporizador
        if (tickRunnable != null) mainHandler.removeCallbacks(tickRunnable);
        // The direction array is shared with the new TickTask so it can change between ticks.
        final int[] direction = new int[]{1};
        tickRunnable = new TickTask( 11, this, direction);
        // The old tick is removed first so a restarted level does not run two ticks on
        // mainHandler.
        mainHandler.post(tickRunnable);

        // This spawn task is not stored, so removing tickRunnable leaves it posted; only
        // removeCallbacksAndMessages(null) on mainHandler, as in the stun power-up, cancels it.
        mainHandler.postDelayed(new SpawnRunnable( this, 2 ), 7000);

        spawnRunnable = new SpawnRunnable( this, 3 ) ;
        // The first hazard spawn waits one full spawnDelayMillis.
        spawnHandler.postDelayed(spawnRunnable, spawnDelayMillis);

        spawnScheduled = true;

        // Iniciar timer del nivel
        startTimer(timeLimitMillis);

        // Replaces any pending pick-up spawn so restarting a level does not queue two.
        if (pickUpRunnable != null) {
            pickUpHandler.removeCallbacks(pickUpRunnable);
        }
        pickUpRunnable = new SpawnRunnable( this, 0);
        pickUpHandler.postDelayed(pickUpRunnable, 3000);

        levelText.setText("Nivel: " + level);
        livesText.setText("Vidas: " + lives);
    }

    /**
     * Levels 1 to 11 get fixed values that grow harder with the level; any other level gets
     * hazardRate 1, maxHazards 1 and a 10000 ms delay. Endless mode never calls this.
     */
    public final void configureLevel() {
        switch(level) {
            case 1:  hazardRate = 22; maxHazards = 34; spawnDelayMillis = 800;  break;
            case 2:  hazardRate = 22; maxHazards = 36; spawnDelayMillis = 750;  break;
            case 3:  hazardRate = 24; maxHazards = 40; spawnDelayMillis = 700; break;
            case 4:  hazardRate = 26; maxHazards = 44; spawnDelayMillis = 650;  break;
            case 5:  hazardRate = 28; maxHazards = 48; spawnDelayMillis = 600;  break;
            case 6:  hazardRate = 30; maxHazards = 52; spawnDelayMillis = 550; break;
            case 7:  hazardRate = 32; maxHazards = 56; spawnDelayMillis = 500;  break;
            case 8:  hazardRate = 34; maxHazards = 60; spawnDelayMillis = 450; break;
            case 9:  hazardRate = 36; maxHazards = 64; spawnDelayMillis = 400; break;
            case 10: hazardRate = 38; maxHazards = 68; spawnDelayMillis = 350; break;
            case 11: hazardRate = 40; maxHazards = 72; spawnDelayMillis = 300; break;
            default: hazardRate = 1; maxHazards = 1; spawnDelayMillis = 10000; break;
        }
    }

    /**
     * Cancels every pending effect callback, then removes image views whose tag is one of the four
     * hazard or item names. The loop runs backwards so removing a child does not shift indices not
     * yet visited.
     */
    public final void clearHazards() {
        for (int i = 0, size = effectHandlers.size(); i < size; i++) {
            Handler h = effectHandlers.get(i);
            h.removeCallbacksAndMessages(null);
        }
        effectHandlers.clear();

        for (int i = (gameLayout.getChildCount() - 1); i >= 0; i--) {
            View v = gameLayout.getChildAt(i);
            if (v instanceof ImageView && v.getTag() != null) {
                String tag = v.getTag().toString();
                if (tag.equals("calavera") || tag.equals("bomba") ||
                        tag.equals("reloj") || tag.equals("corazon")) {
                    gameLayout.removeViewAt(i);
                }
            }
        }
    }

    /**
     * Cancels every tracked handler and scheduled task, removes skull and projectile images,
     * power-up views and the stun message, and stops the stun timer. Images are matched by
     * comparing drawable constant states with freshly loaded resources, so an image without a
     * constant state is never removed.
     */
    public final void resetBoard() {
        for (int i = 0; i < handlers.size(); i++) {
            Handler h = handlers.get(i);
            h.removeCallbacksAndMessages(null);
        }
        handlers.clear();

        for (Pair<Handler, Runnable> task : scheduledTasks) {
            task.first.removeCallbacks(task.second);
        }
        scheduledTasks.clear();

        for (int i = gameLayout.getChildCount() - 1; i >= 0; i--) {
            View v = gameLayout.getChildAt(i);
            if (v instanceof ImageView) {
                ImageView iv = (ImageView) v;
                if (iv.getDrawable() != null && iv.getDrawable().getConstantState() != null) {
                    if (iv.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.calavera).getConstantState()) ||
                            iv.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.nitro).getConstantState())) {
                        gameLayout.removeViewAt(i);
                    }
                }
            }
        }
        for (int i = 0, size = powerViews.size(); i < size; i++) {
            ImageView pv = powerViews.get(i);
            gameLayout.removeView(pv);
        }
        powerViews.clear();

        messageText.setVisibility(View.GONE);
        messageText.setText("");

        if (stunTimer != null) stunTimer.cancel();
        stunned = false;

        projectiles.clear();
    }

    /**
     * Moves dropImage down to the layout's height over one second, then runs RunnableTask with
     * code 1.
     */
    public static void animateIconDrop(MainActivity game) {
        float endY = game.gameLayout.getHeight();
        game.dropImage.animate().y(endY).setDuration(1000).withEndAction(new RunnableTask(1, game)).start();
    }

    /**
     * bossActive keeps a second call from posting a duplicate boss task; pauseGame and the stun
     * power-up clear it so a later call can schedule again on a new Handler.
     */
    public final void startBoss() {
        if ((endlessMode || level == 11) && !bossActive) {
            bossHandler = new Handler();
            bossActive = true;
            bossRunnable = new SpawnRunnable( this, 1);
            updateBossDelay();
            bossHandler.postDelayed(bossRunnable, bossDelayMillis);
        }
    }

    /**
     * Adds centred red bold text that a one-second delayed callback removes; that callback runs
     * even while the game is paused.
     */
    public final void showFloatingText(final String message) {
        TextView floatingText = new TextView(this);
        floatingText.setText(message);
        floatingText.setTextSize(24);
        floatingText.setTextColor(Color.RED);
        floatingText.setTypeface(null, Typeface.BOLD);
        floatingText.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        floatingText.setLayoutParams(params);

        gameLayout.addView(floatingText);

        new Handler().postDelayed(() -> gameLayout.removeView(floatingText), 1000);
    }

    /**
     * Handles items 0 to 3; any other value does nothing.
     */
    public final void applyPowerUp(int item) {
        switch (item) {
            case 0: // Máxima potencia
                if (soundEnabled)
                    soundPool.play(soundIdPowerUp, effectsVolume, effectsVolume, 1, 0, 1f);

                // Disparar 3 proyectiles
                spawnProjectile(-1); // izquierda
                spawnProjectile(0);  // centro
                spawnProjectile(1);  // derecha

                showFloatingText("¡Máxima potencia!");

                // Cambiar la dificultad temporalmente
                final int originalSpawnDelay = spawnDelayMillis;
                final int originalHazardRate = hazardRate;
                final int originalMaxHazards = maxHazards;

                // Each value is floored at 100: with delay 800, rate 30 and max 34, the boost
                // gives 400, 100 and 100.
                spawnDelayMillis = Math.max(100, spawnDelayMillis / 2);
                hazardRate = Math.max(100, hazardRate * 2);
                maxHazards = Math.max(100, maxHazards * 2);

                // Restar 5s al timer
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                int reduccion = 5000;
                // Shortens the timer by five seconds but never below one second, so 3000 ms
                // becomes 1000 ms.
                timeLimitMillis = Math.max(1000, timeLimitMillis - reduccion);
                startTimer(timeLimitMillis);

                // Restaurar dificultad después de 5s
                if (powerUpRunnable != null) powerUpHandler.removeCallbacks(powerUpRunnable);
                powerUpRunnable = new DelayedStateRunnable(this, originalSpawnDelay, originalHazardRate, originalMaxHazards);

                powerUpHandler.postDelayed(powerUpRunnable, 5000);
                break;

            case 1: // Aturdido
                if (soundEnabled) {
                    soundPool.play(soundIdStun, effectsVolume, effectsVolume, 1, 0, 1f);
                }
                final ImageView shieldView = new ImageView(this);
                shieldView.setImageResource(R.drawable.escudo);
                RelativeLayout.LayoutParams shieldParams = new RelativeLayout.LayoutParams(100, 100);
                shieldView.setLayoutParams(shieldParams);
                gameLayout.addView(shieldView);
                Animation hitAnimation = new AlphaAnimation(1.0f, 0.0f);
                hitAnimation.setDuration(100);
                hitAnimation.setRepeatMode(Animation.REVERSE);
                hitAnimation.setRepeatCount(5);
                mainImage.startAnimation(hitAnimation);
                Handler shieldHandler = new Handler();
                shieldHandler.post(new FloatingIconRunnable(1, shieldHandler, shieldView, this));
                if (stunTimer != null) stunTimer.cancel();
                showFloatingText("¡Aturdido!");
                stunned = true;
                // The stun lasts 5000 ms, counted by a LevelTimer built with code 0 while level
                // timers use code 1.
                stunDurationMillis = 5000;
                if (spawnRunnable != null && spawnScheduled) {
                    long now = System.currentTimeMillis();
                    long elapsed = now - lastSpawnMillis;
                    remainingMillis = spawnDelayMillis - elapsed;
                    // With delay 800 and 300 ms since the last spawn, 500 ms remain; after 900 ms
                    // the result is -100, so the full 800 is used, and the same happens when
                    // lastSpawnMillis is still 0.
                    if (remainingMillis < 0 || remainingMillis > spawnDelayMillis) {
                        remainingMillis = spawnDelayMillis;
                    }
                    spawnHandler.removeCallbacks(spawnRunnable);
                    spawnScheduled = false;
                    if (!stunExtended) {
                        stunExtended = true;
                    }
                }
                if (bossHandler != null && bossRunnable != null) {
                    bossHandler.removeCallbacks(bossRunnable);
                }
                bossActive = false;
                // Drops everything queued on mainHandler, including tickRunnable and the delayed
                // spawn posted by startLevel.
                mainHandler.removeCallbacksAndMessages(null);
                messageText.setVisibility(View.VISIBLE);
                stunTimer = new LevelTimer(this, stunDurationMillis , 0);
                stunTimer.start();
                break;

            case 2: // Tiempo
                if (soundEnabled)
                    soundPool.play(soundIdTimeBonus, effectsVolume, effectsVolume, 1, 0, 1f);
                int reduccionTiempo = 10000; // 10s menos
                // Takes ten seconds off the limit with a one-second floor, then restarts the level
                // timer with the new length.
                timeLimitMillis = Math.max(1000, timeLimitMillis - reduccionTiempo);
                showFloatingText("-10 segundos");

                // Actualizar timer
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                startTimer(timeLimitMillis);
                break;

            case 3: // 1UP
                if (soundEnabled)
                    soundPool.play(soundIdExtraLife, effectsVolume, effectsVolume, 1, 0, 1f);
                // The lives text is refreshed at once so the counter matches the field.
                lives += 1;
                showFloatingText("1UP");
                livesText.setText("Vidas: " + lives);
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so the player must pick one of the buttons;
     * DialogActionListener receives code 4 for resume and 5 for exit.
     */
    public final void showPauseDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Juego en pausa")
                .setMessage("¿Qué deseas hacer?")
                .setCancelable(false)
                .setPositiveButton("Reanudar", new DialogActionListener(this, 4))
                .setNegativeButton("Salir", new DialogActionListener(this, 5))
                .show();
    }

    public final void pauseGame() {
        if (bossHandler != null && bossRunnable != null) {
            bossHandler.removeCallbacks(bossRunnable);
        }
        bossActive = false;

        paused = true;

        if (timer != null) {
            timer.cancel();
        }
        if (tickRunnable != null) mainHandler.removeCallbacks(tickRunnable);

        // Same remaining-delay calculation as the stun power-up, kept so spawning can later resume
        // where it stopped.
        if (spawnRunnable != null && spawnScheduled) {
            long now = System.currentTimeMillis();
            long elapsed = now - lastSpawnMillis;
            remainingMillis = spawnDelayMillis - elapsed;
            if (remainingMillis < 0 || remainingMillis > spawnDelayMillis) {
                remainingMillis = spawnDelayMillis;
            }
            spawnHandler.removeCallbacks(spawnRunnable);
            spawnScheduled = false;
        }

        for (int i = 0; i < handlers.size(); i++) {
            Handler h = handlers.get(i);
            h.removeCallbacksAndMessages(null);
        }
        for (int i = 0; i < handlerEntries.size(); i++) {
            ViewEntry entry = handlerEntries.get(i);
            entry.handler.removeCallbacksAndMessages(null);
        }

        // Cleared after all callbacks are removed, so running is false while the game is paused.
        running = false;

        if (stunned && stunTimer != null) {
            // Stops the stun countdown too, so a stun does not run out while paused.
            stunTimer.cancel();
        }

        if (musicPlayer != null && musicPlayer.isPlaying()) {
            // Music keeps playing at half volume while paused; onPause pauses it outright.
            musicPlayer.setVolume(musicVolume * 0.5f, musicVolume * 0.5f);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            // Released players and pools are set to null so other methods see they are gone.
            musicPlayer.release();
            musicPlayer = null;
        }

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Saves after releasing audio; saveGame itself skips endless and boss games.
        saveGame();
    }

    /**
     * Compares on-screen bounding boxes. Rect.intersect returns true only for a shared area, so
     * boxes that merely touch at an edge do not count, and it shrinks rect1 to that area.
     */
    public static boolean viewsOverlap(MainActivity game, ImageView view1, ImageView view2) {
        final int[] loc1 = new int[2];
        final int[] loc2 = new int[2];
        view1.getLocationOnScreen(loc1);
        view2.getLocationOnScreen(loc2);

        Rect rect1 = new Rect(loc1[0], loc1[1], loc1[0] + view1.getWidth(), loc1[1] + view1.getHeight());
        Rect rect2 = new Rect(loc2[0], loc2[1], loc2[0] + view2.getWidth(), loc2[1] + view2.getHeight());

        return rect1.intersect(rect2);
    }

    public final void updateBossDelay() {
        if (endlessMode) {
            // Cada nivel acelera un poco el boss
            int aceleracion = level * 10; // cada nivel quita 10ms
            // Level 5 gives 10980 - 50 = 10930 ms; from level 998 on the delay stays at 1000 ms.
            // Outside endless mode the value is left unchanged.
            bossDelayMillis = Math.max(1000, 10980 - aceleracion); // nunca menos de 1s
        }
    }

    /**
     * Uses the stun visuals with the second shield image, blinking dropImage instead of the player
     * and running FloatingIconRunnable with code 0.
     */
    public static void showFlash(MainActivity game) {
        final ImageView shieldView = new ImageView(game);
        shieldView.setImageResource(R.drawable.escudo2);
        RelativeLayout.LayoutParams shieldParams = new RelativeLayout.LayoutParams(100, 100);
        shieldView.setLayoutParams(shieldParams);
        game.gameLayout.addView(shieldView);
        Animation hitAnimation = new AlphaAnimation(1.0f, 0.0f);
        hitAnimation.setDuration(100);
        hitAnimation.setRepeatMode(Animation.REVERSE);
        hitAnimation.setRepeatCount(5);
        game.dropImage.startAnimation(hitAnimation);
        Handler shieldHandler = new Handler();
        shieldHandler.post(new FloatingIconRunnable( 0, shieldHandler, shieldView, game ));
    }
}
