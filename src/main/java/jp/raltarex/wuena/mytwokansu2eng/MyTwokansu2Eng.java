/*
 * A custom Android view draws a panel 720 pixels wide and 1200 tall, centred in the view, with
 * coordinate axes, a moving parabola y=-2x² and a fixed target parabola y=-2(x-6)²+10, plus text
 * explaining the translation. Touches change a shared state flag, and onDraw reads that flag on
 * every frame. In the moving state each frame adds 0.1 to the shift and calls invalidate, so the
 * animation drives itself. The plotting fields are scratch values reused by both curve loops.
 */
package jp.raltarex.wuena.mytwokansu2eng;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyTwokansu2Eng extends View {
    /**
     * Scratch values for plotting: the current and previous sample in panel pixels. plotIndex
     * counts the samples in the curve being drawn, so the first sample is not joined to anything.
     */
    int pixelX, pixelY, prevPixelX, prevPixelY, plotIndex;
    /**
     * Drawing state changed only by onTouchEvent: 0 resets the shift, 1 animates it, 2 holds it.
     */
    int flag = 0;
    double x,y;
    /**
     * Translation applied to the moving parabola in graph units. It persists between frames and
     * grows by 0.1 per animated frame.
     */
    double shiftX =0;
    double shiftY = 0;

        public MyTwokansu2Eng(Context context) {
            super(context);


        }

        public MyTwokansu2Eng(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MyTwokansu2Eng(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }




        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.BLUE);
            paint.setAlpha(50);
            // Every coordinate is offset by getWidth()/2-360 and getHeight()/2-600, which centres
            // the fixed 720×1200 panel in the view. This first rectangle is a translucent blue
            // background with alpha 50 out of 255.
            canvas.drawRect(getWidth()/2-360+20,getHeight()/2-600+10,getWidth()/2-360+700,getHeight()/2-600+1190,paint);
            paint.setAlpha(10000);
            paint.setColor(Color.BLUE);
            // Draws the four border lines twice, the second pass shifted one pixel inward, which
            // gives a two-pixel frame.
            for(int i =0; i<2; i++)
            {
                canvas.drawLine(getWidth()/2-360+20+i,getHeight()/2-600+10+i,getWidth()/2-360+20+i,getHeight()/2-600+1190-i,paint);
                canvas.drawLine(getWidth()/2-360+20+i,getHeight()/2-600+1190-i,getWidth()/2-360+700-i,getHeight()/2-600+1190-i,paint);
                canvas.drawLine(getWidth()/2-360+700-i,getHeight()/2-600+1190-i,getWidth()/2-360+700-i,getHeight()/2-600+10+i,paint);
                canvas.drawLine(getWidth()/2-360+700-i,getHeight()/2-600+10+i,getWidth()/2-360+20+i,getHeight()/2-600+10+i,paint);
            }
            paint.setColor(Color.BLACK);
            // A black rectangle with a white one inset by one pixel leaves a one-pixel outline
            // around the plotting area (panel x 70–650, y 100–680).
            canvas.drawRect(getWidth()/2-360+70,getHeight()/2-600+100,getWidth()/2-360+650,getHeight()/2-600+680,paint);
            paint.setColor(Color.WHITE);
            canvas.drawRect(getWidth()/2-360+71,getHeight()/2-600+101,getWidth()/2-360+649,getHeight()/2-600+679,paint);

            paint.setColor(Color.BLACK);
            // The x axis lies at panel y 390 and the y axis at panel x 360, so the origin is (360,
            // 390). Each pair of short lines forms an arrowhead.
            canvas.drawLine(getWidth()/2-360+80,getHeight()/2-600+390,getWidth()/2-360+640,getHeight()/2-600+390,paint);
            canvas.drawLine(getWidth()/2-360+640,getHeight()/2-600+390,getWidth()/2-360+640-5,getHeight()/2-600+390-5,paint);
            canvas.drawLine(getWidth()/2-360+640,getHeight()/2-600+390,getWidth()/2-360+640-5,getHeight()/2-600+390+5,paint);
            canvas.drawLine(getWidth()/2-360+360,getHeight()/2-600+110,getWidth()/2-360+360,getHeight()/2-600+670,paint);
            canvas.drawLine(getWidth()/2-360+360,getHeight()/2-600+110,getWidth()/2-360+360+5,getHeight()/2-600+110+5,paint);
            canvas.drawLine(getWidth()/2-360+360,getHeight()/2-600+110,getWidth()/2-360+360-5,getHeight()/2-600+110+5,paint);
            // Ticks are spaced every 20 pixels, which is one graph unit. The first x tick at 100
            // is x=-13.
            for(int i=100; i < 640; i+=20) {
                canvas.drawLine(getWidth()/2-360+i, getHeight()/2-600+390 - 3, getWidth()/2-360+i, getHeight()/2-600+390 +  3, paint);
            }
            for(int i =130; i<670; i+=20) {
                canvas.drawLine(getWidth()/2-360+360 - 3, getHeight()/2-600+i, getWidth()/2-360+360 +  3,getHeight()/2-600+i , paint);
            }
            paint.setTextSize(23);
            // Labels sit at origin ± 100 or 200 pixels, i.e. ±5 and ±10 units. For example, x=5 is
            // drawn at 360+100=460.
            canvas.drawText("5", getWidth()/2-360+460-3, getHeight()/2-600+410+5, paint);
            canvas.drawText("10", getWidth()/2-360+560-6, getHeight()/2-600+410+5, paint);
            canvas.drawText("ｘ", getWidth()/2-360+630-10, getHeight()/2-600+410+5, paint);
            canvas.drawText("O", getWidth()/2-360+350-3,getHeight()/2-600+410+5, paint);
            canvas.drawText("-5", getWidth()/2-360+260-3, getHeight()/2-600+410+5, paint);
            canvas.drawText("-10", getWidth()/2-360+160-6, getHeight()/2-600+410+5, paint);
            canvas.drawText("5", getWidth()/2-360+220+5+120-10,getHeight()/2-600+290+5,paint);
            canvas.drawText("10", getWidth()/2-360+220+120-10, getHeight()/2-600+190+5,paint);
            canvas.drawText("ｙ", getWidth()/2-360+220+120-10, getHeight()/2-600+110+20,paint);
            canvas.drawText("-5",getWidth()/2-360+220+120-10,getHeight()/2-600+490+5,paint);
            canvas.drawText("-10",getWidth()/2-360+220-5+120-10,getHeight()/2-600+590+5,paint);

            paint.setTextSize(25);
            paint.setColor(Color.BLUE);
            canvas.drawText("ｙ＝-2ｘ　",getWidth()/2-360+160+30,getHeight()/2-600+590+10,paint);
            // The lone "2" is drawn smaller and raised, so it reads as the exponent of the formula
            // drawn just before it.
            canvas.drawText("2",getWidth()/2-360+160+90+30,getHeight()/2-600+600-5-10,paint);


            // Reset the counter so this curve does not start with a segment from the previous
            // sample, which is still held in the fields from the last curve or frame.
            plotIndex = 0;
            // y=-2x^2 shifted by (shiftX, shiftY)
            for( x = (-2.6+shiftX); x <= (2.6+shiftX); x+=0.1)
            {
                y = -2.0*(x-shiftX)*(x-shiftX)+shiftY;

                // Maps graph units to panel pixels at 20 per unit, with y flipped. For example,
                // x=1, y=-2 gives (380, 430).
                pixelX = (int)(x*20 + 360);
                pixelY = (int)(390-y*20);

                if(plotIndex==0)
                {
                    // The first sample has no predecessor, so it is drawn as a zero-length line.
                    canvas.drawLine(getWidth()/2-360+pixelX, getHeight()/2-600+pixelY, getWidth()/2-360+pixelX, getHeight()/2-600+pixelY, paint);
                }
                else
                {
                    canvas.drawLine(getWidth()/2-360+prevPixelX, getHeight()/2-600+prevPixelY, getWidth()/2-360+pixelX, getHeight()/2-600+pixelY, paint);
                }
                prevPixelX = pixelX;
                prevPixelY = pixelY;
                plotIndex++;
            }

            paint.setColor(Color.BLUE);
            canvas.drawText("ｙ＝-2(ｘ-6)　+10", getWidth()/2-360+250-13+120+30,getHeight()/2-600+140+25,paint);
            canvas.drawText("2", getWidth()/2-360+320-20+1+120+200-100, getHeight()/2-600+140-5+10, paint);

            plotIndex = 0;
            // Target graph y=-2(x-6)^2+10
            for( x = 3.4; x <= (8.6); x+=0.1)
            {
                y = -2.0*(x-6)*(x-6)+10;

                pixelX = (int)(x*20 + 360);
                pixelY = (int)(390-y*20);

                if(plotIndex==0)
                {
                    canvas.drawLine(getWidth()/2-360+pixelX, getHeight()/2-600+pixelY, getWidth()/2-360+pixelX, getHeight()/2-600+pixelY, paint);
                }
                else
                {
                    canvas.drawLine(getWidth()/2-360+prevPixelX, getHeight()/2-600+prevPixelY, getWidth()/2-360+pixelX, getHeight()/2-600+pixelY, paint);
                }
                prevPixelX = pixelX;
                prevPixelY = pixelY;
                plotIndex++;
            }
            paint.setColor(Color.BLUE);
            paint.setTextSize(30);
            canvas.drawText("",getWidth()/2-360+60,getHeight()/2-600+40+25,paint);
            canvas.drawText("【Parallel Translation",getWidth()/2-360+90,getHeight()/2-600+40+25-10,paint);
            canvas.drawText("of Graph of Quadratic Function】",getWidth()/2-360+200,getHeight()/2-600+40+25+20,paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(30);
            canvas.drawText("■Let's observe the graph of y=-2(x-6)^2+10",getWidth()/2-360+50,getHeight()/2-600+740+30,paint);
            canvas.drawText("　is a translation of the graph of y=-2x^2",getWidth()/2-360+50,getHeight()/2-600+770+30,paint);
            canvas.drawText("　by +6 in the x-axis direction and +10 in the",getWidth()/2-360+50,getHeight()/2-600+800+30,paint);
            canvas.drawText("　y-axis direction.",getWidth()/2-360+50,getHeight()/2-600+830+30,paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(30);
            canvas.drawText("Touch the screen to move the graph of y=-2x^2 ",getWidth()/2-360+50,getHeight()/2-600+950,paint);
            canvas.drawText("Touch the screen again to stop the graph.",getWidth()/2-360+50,getHeight()/2-600+990,paint);
            canvas.drawText("If you touch it further,it will be initialized.",getWidth()/2-360+50,getHeight()/2-600+1030,paint);
            canvas.drawText("When the screen goes dark,touch the title bar !",getWidth()/2-360+50,getHeight()/2-600+1070,paint);

            paint.setColor(Color.BLUE);
            paint.setTextSize(30);
            canvas.drawText("Copyright(C) Example Author 2021.9.20",getWidth()/2-360+150+10,getHeight()/2-600+1130,paint);



            // The shift moves along x first, until shiftX exceeds 5.9 (about 60 frames, ending
            // near 6), and then along y until it is near 10. invalidate is called even after both
            // limits are reached, so frames keep being drawn.
            if (flag == 1){
                if(shiftX <= 5.9){
                    shiftX+=0.1;
                }
                else if(shiftY <= 9.9){
                    shiftY+=0.1;
                }
                invalidate();

            }else if(flag == 2){

            }
            else if (flag == 0){
                // The reset state zeroes the shift and keeps requesting redraws.
                shiftX =0;
                shiftY =0;
                invalidate();
            }

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each touch advances the state in the cycle 0→1→2→0.
            flag+=1;
            flag%=3;
            invalidate();
            // Returning false from the down event means the rest of that gesture is not delivered
            // here, so each touch advances the state once.
            return false;
        }
  }
