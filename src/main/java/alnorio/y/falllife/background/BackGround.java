/*
 * Base for full-scene background layers that scroll sideways by sliding the UV start u. update
 * only does work when the motion is SCROLLING. Scrolling then either waits out a STOP for
 * pauseTime seconds or advances u by scrollSpeed per second. Subclasses set speed, pause and
 * motion in setModel and pause the layer through changeAction.
 */
package alnorio.y.falllife.background;

import android.content.Context;
import android.util.Log;

import alnorio.y.falllife.Texture;

/**
 * 背景基本クラス
 */
public class BackGround extends Texture {
  public float scrollSpeed;                         // スクロール速度
  public float pauseTimer;                          // 一時停止タイマー用
  public float pauseTime;                           // 一時停止時間（滯在時間）
  private Motion motion;                            // モーション種類
  private Action action;
  protected enum Motion {
      IDLE,
      SCROLLING,
      RAGING_WAVES,
      ;
  }
  protected enum Action {
    IDLE,
    STOP,
    SCROLL,
    ;
}
  public static void log(String string) {
    Log.d("ミニキャラの秋", "#BackGround : " + string);
  }
  
  public BackGround(Context context) {
    super(context);
    res = context.getResources();
    
    this.x = 0f;
    this.y = 0f;
    // viewWidth is already filled here because the super constructor ran initialize, so the layer
    // covers the whole scene.
    this.drawWidth = this.viewWidth;
    this.drawHeight = this.viewHeight;
    this.motion = Motion.IDLE;
    this.action = Action.IDLE;
    this.zIndex = Layer.BACKGROUND.getPriority();
    
  }
  
  /**
   * 更新
   * @param frameTime 経過時間（ミリ秒）
   */
  @Override
  public void update(long frameTime) {
    switch (this.motion) {
    case SCROLLING:
      scrolling(frameTime);
      break;
    case RAGING_WAVES:
      break;
    default:
      break;
    }
  }
  
  /**
   * スクロール処理
   * @param frameTime 経過時間（ミリ秒）
   */
  public void scrolling(long frameTime) {
    switch (this.action) {
    case STOP:
      // frameTime is in milliseconds and pauseTime is in seconds, hence the division by 1000.
      pauseTimer += frameTime / 1000.0f;
      if (pauseTimer >= pauseTime) {
        setAction(Action.SCROLL);
      }
      break;
    default:
      // Both IDLE and SCROLL land here, so a SCROLLING layer moves even before any action has been
      // set. For example, scrollSpeed 0.012 over a 16 ms frame adds 0.000192 to u.
      u = (float) (u + scrollSpeed * frameTime / 1000.0);
      break;
    }
  }
  
  public void setAction(Action action) {
    this.action = action;
    // Resetting the timer makes each STOP wait the full pauseTime.
    pauseTimer = 0.0f;
  }
  
  public void setMotion(Motion motion) {
    this.motion = motion;
  }

  /**
   * アクション切り替え
   * @param index インデックス
   */
  public void changeAction(int index) {
    
  }
}
