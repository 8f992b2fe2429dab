/*
 * Builds a sky layer whose texture and scrolling depend on an int situation type. Only types 8 and
 * 17 load a texture, and setModel runs only if one was loaded, so other types keep the white,
 * non-scrolling defaults set first.
 */
package alnorio.y.falllife.background;

import android.content.Context;

import alnorio.y.falllife.GraphicUtil;
import alnorio.y.falllife.R;
import alnorio.y.falllife.Texture;

import javax.microedition.khronos.opengles.GL10;

public class Sky extends BackGround {

	public Sky(Context context, GL10 gl, int type) {
		super(context);
		
		// Half the aspect ratio serves as both the visible width and the unit width, so an
		// aspectRatio of 2.0 gives 1.0.
		float borderR = aspectRatio * 0.5f;		// ボーダー分
		u = 0;
		v = 0;
		texWidth = borderR; 	// テクスチャのwidth, height に対する表示幅の比
		texHeight = 1;
		texUnitWidth = borderR;	// テクスチャ1単位に対する描画サイズ
		texUnitHeight = 1;
		
		// 色
		r = 1.0f;
		g = 1.0f;
		b = 1.0f;
		// 動作
		scrollSpeed = 0.0f;
		// z座標
		zIndex = Texture.Layer.SKY.getPriority();
		
		// テクスチャ取得
		setTexture(gl, type);
		if(textureMatrix != null){
			// 状況ごとの値をセット
			setModel(type);
		}
	}
	
	@Override
	public void setTexture(GL10 gl, int type) {
		// 状況タイプごとに空のテクスチャを読み込む
		if(type >= 8 && type < 9){
			textureMatrix = new int[1][1];
			textureMatrix[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.sky1_2);
		}
		else if(type >= 17 && type < 18){
			textureMatrix = new int[1][1];
			textureMatrix[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.sky2);
		}
	}

	@Override
	public void setModel(int type) {
		if(type >= 8 && type < 9){
			u = 0;
			scrollSpeed = 0.003f;
			pauseTime = 3;
			setMotion(Motion.SCROLLING);
		}
		else if(type >= 17 && type < 18){
			u = 0;
			// The sign is the opposite of type 8's scroll, and the speed is five times larger.
			scrollSpeed = -0.015f;
			pauseTime = 5;
			setMotion(Motion.SCROLLING);
		}
	}

	@Override
	public void changeAction(int type) {
		setAction(Action.STOP);
	}
}
