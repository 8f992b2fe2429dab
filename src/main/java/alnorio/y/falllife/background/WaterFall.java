/*
 * Places a foreground waterfall that loads a texture only for situation type 16 and is positioned
 * by setModel only once a texture exists. It counts as live only when both live display and live
 * particles are on. Each update runs the base update, then resets x with a small random offset.
 */
package alnorio.y.falllife.background;

import android.content.Context;

import alnorio.y.falllife.Global;
import alnorio.y.falllife.GraphicUtil;
import alnorio.y.falllife.R;
import alnorio.y.falllife.Texture;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class WaterFall extends BackGround {

	public WaterFall(Context context, GL10 gl, int type) {
		super(context);
		
		zIndex = Texture.Layer.FOREGROUND.getPriority();
		
		// テクスチャ取得
		setTexture(gl, type);
		if(textureMatrix != null){
			// 状況ごとの値をセット
			setModel(type);
		}
		// ライブ表示かつパーティクル有効時のみライブ扱い
		if(Global.live && Global.liveParticle) isLive = true;
		else isLive = false;
	}
	
	@Override
	public void setTexture(GL10 gl, int type) {
		// 状況タイプごとに滝のテクスチャを読み込む
		if(type >= 16 && type < 17){
			textureMatrix = new int[1][1];
			textureMatrix[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.object_waterfall_1);
		}
	}

	@Override
	public void setModel(int type) {
		// setModel ignores type: x is 1 minus the coordinate of pixel 550 in display mode 0, or of
		// pixel 1370 otherwise.
		if(Global.displayMode == 0){
			x = 1 - getCoordinateX(550, true, false);
		}
		else{
			x = 1 - getCoordinateX(1370, true, false);
		}
		y = getCoordinateY(500, false, true);
		drawWidth = getCoordinateX(700, true, false);
		drawHeight = viewHeight / 1.5f;
	}
	
	@Override
	public void update(long frameTime) {
		super.update(frameTime);
		
		ragingWaves(frameTime);
	}

	public void ragingWaves(long frameTime){
		Random rand = new Random();
		// 時間ごとに位置を変える
		if(Global.displayMode == 0){
			// Adding 0, 1 or 2 pixels to the same base that setModel uses makes the sprite jitter
			// in place rather than drift.
			x = 1 - getCoordinateX(550, true, false) + getCoordinateX(rand.nextInt(3), true, false);
		}
		else{
			x = 1 - getCoordinateX(1370, true, false) + getCoordinateX(rand.nextInt(3), true, false);
		}
	}
	
	@Override
	public void draw(GL10 gl) {
		// ブレンドの有効化
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// テクスチャの描画
		drawTexture(gl);
		
		// ブレンドの無効化
		gl.glDisable(GL10.GL_BLEND);
	}
}
