package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback  {

    static final int bottom = 17;
    static final int top = 5;

    public static int money;
    public static int todayMoney;
    public static int todayServed;
    public static int todayLost;
    public static int day;
    public boolean[] purchasedData;

    private static int mode = 0;
    
    private static double textRight = 0.5;
    private YummyBurgerActivity mGA;
    
    public Bitmap bmp;
    public Bitmap kid00;
    public Bitmap kid01;
    public Bitmap mania00;
    public Bitmap mania01;
    public Bitmap classic01;
    
    private Bitmap classicButton;
    private Bitmap nerdButton;
    
    private Bitmap ConfudingButton00;
    private Bitmap ConfudingButton01;
    private Bitmap MemorizingButton00;
    private Bitmap MemorizingButton01;
    
    private int viewH;
    private int viewW;
    public Rect mRectButton1;
    public RectF mRectButton2;
    public Rect mRectGameBack1;
    public RectF mRectGameBack2;

    private static int nextGame;
    public Bitmap currentBack;

    private GameModeType GameMode = GameModeType.Normal;
    private NerdDrawModeType NerdDrawMode = NerdDrawModeType.None;

    private boolean noCheeseFlag2 = false;

    private enum GameModeType {
        Normal,
        Memorize,
        Confusing
    }

    /// Draws the individual screens (menus, game, pause, score, new item, ranking)
    class GameThread extends Thread {
        /**
         * Draws the full-screen background, then a 3×4 grid of buttons whose images depend on
         * purchase state.
         */
        private void drawNormalMenuView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
            int m = 0;
            for (int x = 0; x < 3; x++) {
                for (int y = 0; y < 4; y++) {
                    // The 12 slots are numbered m = 0..11, going down each column of four and then
                    // across three columns. The first column always shows classic01 with no
                    // purchase check.
                    if(m<4){
                        bmp=classic01;
                    }else if(m>=4&&m<8){
                        // For slots 4..11 the purchase flag is read at m+1, so flags 5..12 are
                        // used and purchasedData must have at least 13 entries.
                        if(purchasedData[m+1]){
                            bmp=kid01;
                        }else{
                            bmp=kid00;
                        }
                    }else if(m>=8&&m<12){
                        if(purchasedData[m+1]){
                            bmp=mania01;
                        }else{
                            bmp=mania00;
                        }
                    }

                    m++;
                    mRectButton1 = new Rect(0, 0, bmp.getWidth(),
                            bmp.getHeight());
                    mRectButton2 = new RectF();
                    // Grid layout: column x starts at 0.45W + 0.18W·x and is 0.16W wide. Row y
                    // starts at 0.22H + 0.15H·y and is 0.13H tall. With W=800 and x=2, the button
                    // spans 648..776.
                    mRectButton2.left = (float) (viewW * 0.45 + viewW * x * 0.18);
                    mRectButton2.top = (float) (viewH * 0.22 + viewH * y * 0.15);
                    mRectButton2.right = (float) (viewW * 0.45 + viewW * 0.16 + viewW
                            * x * 0.18);
                    mRectButton2.bottom = (float) (viewH * 0.22 + viewH * 0.13
                            + viewH * y * 0.15);
                    c.drawBitmap(bmp, mRectButton1, mRectButton2, null);
                }
            }
        }

        /**
         * Draws the background, then two columns of four buttons, each shown as unlocked or locked
         * from purchasedData.
         */
        private void drawNerdMenuView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

            int m = 0;
            // x = 0: memorizing buttons, x = 1: confusing buttons
            for (int x = 0; x < 2; x++) {
                for (int y = 0; y < 4; y++) {
                    if (x == 0) {
                        // The first memorizing button is always shown unlocked. The other three
                        // read flags m+16, which for m = 1..3 is 17..19.
                        if(m==0){
                            bmp = MemorizingButton01;
                        }else{
                            bmp = purchasedData[m+16] ? MemorizingButton01 : MemorizingButton00;
                        }
                    } else if (x == 1) {
                        // Here m runs 4..7, so the confusing buttons read flags 13..16. Together
                        // with the line above, purchasedData needs at least 20 entries.
                        bmp = purchasedData[m+9] ? ConfudingButton01 : ConfudingButton00;
                    }
                    m++;
                    // m has already been incremented, so skipping a missing or recycled image
                    // leaves the slot empty and keeps later slots on their own flags and
                    // positions.
                    if(bmp==null||bmp.isRecycled()){
                        continue;
                    }
                    mRectButton1 = new Rect(0, 0, bmp.getWidth(),
                            bmp.getHeight());
                    mRectButton2 = new RectF();
                    // Column lefts are 0.4333W and 0.7067W, each 0.25W wide. Rows start at 0.225H
                    // + 0.152H·y and are 0.1125H tall. With H=480 and y=3, the row spans about
                    // 326.9..380.9.
                    mRectButton2.left = (float) (viewW * 0.273333334 * x + viewW * 0.433333333);
                    mRectButton2.top = (float) (viewH * 0.152 * y + viewH * 0.225);
                    mRectButton2.right = (float) (mRectButton2.left + viewW * 0.25);
                    mRectButton2.bottom = (float) (mRectButton2.top + viewH * 0.1125);
                    c.drawBitmap(bmp, mRectButton1, mRectButton2, null);
                }
            }
        }

        private void drawChooseMenuView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

            /// classic button
            bmp = classicButton;
            RectF classicButtonRect = new RectF();
            Rect mClassicButtonSize = new Rect(0, 0, bmp.getWidth(),
                    bmp.getHeight());
            classicButtonRect.left = (float) (viewW * 0.239583333);
            classicButtonRect.top = (float) (viewH * 0.35);
            classicButtonRect.right = classicButtonRect.left
                    + (float) (viewW * 5 / 9.6);
            classicButtonRect.bottom = classicButtonRect.top
                    + (float) (viewH * 0.14375);
            c.drawBitmap(bmp, mClassicButtonSize, classicButtonRect, null);

            /// nerd button
            bmp = nerdButton;
            Rect mNerdButtonSize = new Rect(0, 0, bmp.getWidth(),
                    bmp.getHeight());
            // The same RectF is reused for the second button. This is fine because drawBitmap
            // reads the rectangle at call time.
            classicButtonRect.left = (float) (viewW * 0.239583333);
            classicButtonRect.top = (float) (viewH * 0.61875);
            classicButtonRect.right = classicButtonRect.left
                    + (float) (viewW * 5 / 9.6);
            classicButtonRect.bottom = classicButtonRect.top
                    + (float) (viewH * 0.14375);
            c.drawBitmap(bmp, mNerdButtonSize, classicButtonRect, null);
        }


        /**
         * Draws the status screen: day, money and next target for modes 31/32, otherwise the top
         * stored score of the current ranking.
         */
        private void drawCurrentView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            // The background actually drawn is currentBack. The image from loadBackGroundImage is
            // replaced before use.
            bmp=currentBack;
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(Color.BLACK);

            // nextGame 31 and 32 share the money and target layout, 33 shows the time trial
            // record, and every other value falls through to the endurance record.
            if(nextGame == 31 || nextGame == 32){
                paint.setTextAlign(Align.RIGHT);
                c.drawText(String.valueOf(day), (float) (viewW * 0.53),
                        (float) (viewH * 0.18), paint);
                c.drawText(String.valueOf("$" + money), (float) (viewW * textRight),
                        (float) (viewH * 0.41), paint);
                int nextMoney = getNextMoney(money);
                c.drawText(String.valueOf("$" +nextMoney), (float) (viewW * textRight),
                        (float) (viewH * 0.56), paint);
                paint.setTextSize(24);
                paint.setTextAlign(Align.CENTER);
                String nextTarget=getNextTarget(money);
                FontMetrics fm = paint.getFontMetrics();
                float baseline = 0;
                // Line height is fm.bottom − fm.top at text size 24. Each split line is drawn that
                // far below the previous one, starting at 0.72H.
                float ascent = baseline + fm.top;
                float descent = baseline + fm.bottom;
                // The target text may hold several lines joined by this separator. drawScoreView
                // tests for the same separator.
                String msgs[] = nextTarget.split("¥r¥n");

                for (int i = 0; i < msgs.length; i++) {
                    c.drawText(msgs[i], (float) (viewW * 0.31), (float)(viewH * 0.72) + ((descent - ascent) * i), paint);
                }
                return;
            } else if(nextGame == 33){
                SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
                paint.setTextSize(60);
                paint.setTextAlign(Align.CENTER);
                // A missing key reads as 0, so a fresh install shows $0.
                int temp=pre.getInt(String.valueOf("timeTrialRank0"), 0);
                c.drawText(String.valueOf("$" + temp),
                        (float) (viewW * 0.77), (float)(viewH * 0.55), paint);
            }else{
                SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
                paint.setTextSize(60);
                paint.setTextAlign(Align.CENTER);
                int temp=pre.getInt(String.valueOf("enduranceRank0"), 0);
                c.drawText(String.valueOf("$" + temp),
                        (float) (viewW * 0.77), (float)(viewH * 0.55), paint);
            }

        }

        /**
         * Draws the background first so that something is on screen even if a later step throws.
         */
        private void drawGameView(Canvas c) {
            drawGameBackView(c);
            // Any exception abandons the rest of this frame's overlays. The next frame tries again
            // from the start.
            try {
                drawButton(c);
                drawCustomer(c);
                drawProductBurger(c);

                // Only one order style is drawn, chosen by GameMode. Any other value draws no
                // order.
                if (GameMode == GameModeType.Normal) {
                    drawOrderBurger(c);
                } else if (GameMode == GameModeType.Memorize) {
                    drawOrderBurgerForMemorize(c);
                } else if (GameMode == GameModeType.Confusing) {
                    drawOrderBurgerForNerd(c, NerdDrawMode);
                }
                drawGameScore(c);
                // The no-cheese overlay is drawn last so it sits above the score.
                if (noCheeseFlag2)
                    drawNoCheese(c);
            } catch (Exception e) {
                return;
            }
        }

        private void drawGameBackView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
        }

        private void drawPauseView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
        }

        /**
         * Draws the end-of-day summary. Modes 31/32 also show total money and the next target.
         * Other modes show only the day's figures, at different heights.
         */
        private void drawScoreView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(Color.BLACK);




            if(nextGame == 31 || nextGame == 32){
                paint.setTextAlign(Align.RIGHT);
                c.drawText(String.valueOf(day), (float) (viewW * 0.53),
                        (float) (viewH * 0.18), paint);
                c.drawText(String.valueOf("$" + todayMoney), (float) (viewW * textRight),
                        (float) (viewH * 0.31), paint);
                c.drawText(String.valueOf("$" + money), (float) (viewW * textRight),
                        (float) (viewH * 0.43), paint);
                String nextTarget=getNextTarget(money);
                paint.setTextSize(24);
                paint.setTextAlign(Align.CENTER);
                // On this screen a multi-line target is collapsed to one line and shrunk to size
                // 18 so it fits the single row at 0.55H.
                if(nextTarget.contains("¥r¥n")){
                    paint.setTextSize(18);
                    nextTarget=nextTarget.replace("¥r¥n", " ");
                }

                c.drawText(nextTarget, (float) (viewW * 0.31),
                        (float) (viewH * 0.55), paint);
                // Restores size 30 and right alignment for the served and lost counts, because the
                // target text changed both.
                paint.setTextSize(30);
                paint.setTextAlign(Align.RIGHT);
                c.drawText(String.valueOf(todayServed), (float) (viewW * textRight),
                        (float) (viewH * 0.66), paint);
                c.drawText(String.valueOf(todayLost), (float) (viewW * textRight),
                        (float) (viewH * 0.78), paint);
            }else{
                paint.setTextAlign(Align.RIGHT);
                c.drawText(String.valueOf(day), (float) (viewW * 0.53),
                        (float) (viewH * 0.18), paint);
                c.drawText(String.valueOf("$" + todayMoney), (float) (viewW * textRight),
                        (float) (viewH * 0.33), paint);
                c.drawText(String.valueOf(todayServed), (float) (viewW * textRight),
                        (float) (viewH * 0.52), paint);
                c.drawText(String.valueOf(todayLost), (float) (viewW * textRight),
                        (float) (viewH * 0.7), paint);
            }



        }



        private void drawNewItemView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
        }

        /**
         * Lists the five stored scores of the ranking for the current mode, top to bottom.
         */
        private void drawRankingView(Canvas c){
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

            String name;
            if(nextGame == 33){
                name = "timeTrialRank";
            }else{
                name = "enduranceRank";
            }

            SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Text size scales with view height, where 480 px gives 30. The arithmetic is integer
            // before conversion, so a height of 800 gives 50.
            paint.setTextSize(viewH * 30/480);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(Color.BLACK);

            // Rows are about 0.093H apart, starting at 0.389H, so the fifth row sits near 0.76H.
            float scoreMargin = (float)(viewH * 0.093);
            for(int i=0;i<5;i++){
                // Keys are the ranking name followed by 0..4. A missing entry shows $0.
                int temp=pre.getInt(String.valueOf(name + i), 0);
                c.drawText(String.valueOf("$" + temp), (float) (viewW * 0.21875),
                        (float) (viewH * 0.389375) + i * scoreMargin, paint);
            }
        }

    }


}
