/*
 * Draws a digital clock (hour and minute) and, below it, a date row (month, day and a weekday
 * glyph) with OpenGL. Every glyph is sampled from one texture through GraphicUtil. The constructor
 * reads the calendar and the clock_position preference to place the clock, then derives the date
 * row's height and the glyph sizes. Each draw call re-reads the calendar. It then calls
 * centerDate, which resets dx, before the date items are laid out left to right by moving dx
 * forward; setWeek chooses the weekday glyph's texture coordinates.
 */
package alnorio.y.falllife;

import java.util.Calendar;

import javax.microedition.khronos.opengles.GL10;

/**
 * Dateクラスです
 * 現在時刻および日付を描画するクラス
 */
public class Date {
    int iMonth;
    int iDay;
    int iHour;
    int iMinute;
    int iWeek;
    int num_month,num_day;
    float dx, dy;
    Calendar cal;
    float sizeD, sizeT;
    float tx,ty;
    public float drawImageWidthD, drawImageHeightD;
    public float drawImageWidthT, drawImageHeightT;

    public float week_u;
    public float week_v;

    public Date() {
        getCalendar();
        sizeD = 0.05f;
        sizeT = sizeD * 2.0f;
        // setPosition must run before dy is computed, because dy is derived from ty.
        setPosition();
        tx = 0.0f;
        dx = 0;
        // Puts the date row below the clock; for example, with ty 0.8 and sizeT 0.1, dy = 0.8 -
        // 0.05 - 0.075 = 0.675.
        dy = ty - sizeT / 2.0f - sizeD * 1.5f;
        drawImageHeightD = sizeD;
        drawImageWidthD = sizeD * Global.aspectRatio;
        drawImageHeightT = sizeT;
        drawImageWidthT = sizeT * Global.aspectRatio;
    }

    //timeとdateの位置を調整
    public void setPosition(){
        // Values "0" to "-7" move the clock down from 0.8 to 0.45 in steps of 0.05. A missing key
        // reads as "0", giving 0.8, and any other value gives 0.7.
        String position = Global.prf.getString("clock_position", "0");

        switch (position) {
            case "0":
                ty = 0.8f;
                break;
            case "-1":
                ty = 0.75f;
                break;
            case "-2":
                ty = 0.7f;
                break;
            case "-3":
                ty = 0.65f;
                break;
            case "-4":
                ty = 0.6f;
                break;
            case "-5":
                ty = 0.55f;
                break;
            case "-6":
                ty = 0.5f;
                break;
            case "-7":
                ty = 0.45f;
                break;
            default:
                ty = 0.7f;
        }
    }

    //現在時刻取得
    public void getCalendar(){
        cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
        iMonth = cal.get(Calendar.MONTH) + 1;
        iDay = cal.get(Calendar.DAY_OF_MONTH);
        iHour = cal.get(Calendar.HOUR_OF_DAY);
        iMinute = cal.get(Calendar.MINUTE);
        iWeek = cal.get(Calendar.DAY_OF_WEEK);
    }

    //時間描画
    public void draw(GL10 gl,int texture) {
        // Reading the calendar on every frame keeps the shown time current.
        getCalendar();
        //時計の：描画
        GraphicUtil.drawNumberKey(gl, 0, ty, drawImageWidthT, sizeT*2f, texture,
                0.4f,0.6f,1f,1f,1f,1f);
        //時描画
        GraphicUtil.drawNumbers(gl, -drawImageWidthT-drawImageWidthT/2f, ty, drawImageWidthT, sizeT*2f, texture ,
                iHour , 2, 1f,1f,1f,1f);
        //分描画
        GraphicUtil.drawNumbers(gl, drawImageWidthT + drawImageWidthT/2f, ty, drawImageWidthT, sizeT*2f, texture,
                iMinute , 2, 1f,1f,1f,1f);
        //月描画
        centerDate();
        GraphicUtil.drawNumbers(gl, dx, dy, drawImageWidthD, sizeD*2f, texture,
                iMonth, num_month, 1f,1f,1f,1f);
        //月の線描画
        dx = (float)(dx + (num_month + 1) / 2.0 * drawImageWidthD);
        GraphicUtil.drawNumberKey(gl, dx, dy, drawImageWidthD, sizeD*2f, texture,
                0.6f, 0.6f,1f,1f,1f,1f);
        //日の数字を表示
        //日の位置を調整
        dx = (float)(dx + (num_day + 1) / 2.0 * drawImageWidthD);
        GraphicUtil.drawNumbers(gl, dx, dy, drawImageWidthD, sizeD*2f, texture,
                iDay , num_day, 1f,1f,1f,1f);
        //日の線描画
        dx = (float)(dx + (num_day + 1) / 2.0 * drawImageWidthD);
        GraphicUtil.drawNumberKey(gl, dx, dy, drawImageWidthD, sizeD*2f, texture,
                0.8f, 0.6f,1f,1f,1f,1f);
        //曜日描画
        setWeek();
        // Half the separator (0.5 width) plus half the double-width weekday glyph (1 width) gives
        // 1.5 widths.
        dx += drawImageWidthD * 1.5f;
        GraphicUtil.drawNumberKey(gl, dx, dy, drawImageWidthD * 2f, sizeD*4f, texture,
                week_u, week_v,1f,1f,1f,1f);
    }


    //デジタル数字を真ん中に表示するポジションの計算
    public void centerDate(){
        // The starting dx depends only on the day's digit count: -2 widths for one digit and -2.5
        // for two.
        if(iMonth < 10)num_month = 1;
        else num_month = 2;
        if(iDay < 10) {
            dx = -drawImageWidthD * 2.0f;
            num_day = 1;
        }
        else {
            dx = -drawImageWidthD * 2.5f;
            num_day = 2;
        }
    }

    //曜日の認識
    public void setWeek(){
        // Sunday to Thursday step u by 0.2 along the row at v 0.4; Friday and Saturday start again
        // at u 0 on the row at v 0.6.
        switch(iWeek){
            case Calendar.SUNDAY: // 日曜日を表す定数：1
                week_u = 0.0f;
                week_v = 0.4f;
                break;
            case Calendar.MONDAY: // 月曜日を表す定数：2
                week_u = 0.2f;
                week_v = 0.4f;
                break;
            case Calendar.TUESDAY: // 火曜日を表す定数：3
                week_u = 0.4f;
                week_v = 0.4f;
                break;
            case Calendar.WEDNESDAY: // 水曜日を表す定数：4
                week_u = 0.6f;
                week_v = 0.4f;
                break;
            case Calendar.THURSDAY: // 木曜日を表す定数：5
                week_u = 0.8f;
                week_v = 0.4f;
                break;
            case Calendar.FRIDAY: // 金曜日を表す定数：6
                week_u = 0.0f;
                week_v = 0.6f;
                break;
            case Calendar.SATURDAY: // 土曜日を表す定数：7
                week_u = 0.2f;
                week_v = 0.6f;
                break;
       }
    }
}
