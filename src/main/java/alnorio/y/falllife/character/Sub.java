/*
 * Sets up a secondary character for two number ranges. Number 7 gets two single-image eating
 * textures and a spot that depends on orientation. Numbers 14 and 15 both load number 14's talking
 * images and stand lower and smaller. The constructor loads textures first and places the model
 * only when a texture array was created. changeAction maps the same ranges to DRINK or SPEAKING.
 * For other numbers these methods change nothing.
 */
package alnorio.y.falllife.character;

import android.content.Context;

import alnorio.y.falllife.GraphicUtil;

import javax.microedition.khronos.opengles.GL10;

public class Sub extends Character {

	private int modelPattern;

	// コンストラクタ
	public Sub(Context context, GL10 gl, int number, int pattern) {
		super(context); // 親クラス

		// ミニキャラをパターンに合わせてセットする
		modelPattern = 0;
		// setTexture must run first because the null check on textureMatrix decides whether
		// setModel runs.
		setTexture(gl, number, pattern);

		// テクスチャロード成功時のみモデル設定
		if (textureMatrix != null) {

			setModel(number);

		}

	}
	
	/*
	 * 番号に合わせてアクションを切り替える
	 */
	@Override
	public void changeAction(int id) {
		
		// id 7 starts DRINK and ids 14 and 15 start SPEAKING; any other id leaves the action
		// unchanged.
		if (id >= 7 && id < 8) {
			
			setAction(Action.DRINK);
			resetFrame();
			updateFrameY();
			
		} else if (id >= 14 && id < 16) {
			
			setAction(Action.SPEAKING);
			resetFrame();
			updateFrameY();
		}
		
	}

	/*
	 * リソース名 chara_10_番号[_pパターン]_種類モード のテクスチャを読み込む
	 * パターンが0のときは _pパターン を付けない
	 */
	public int loadTexture(GL10 gl, int number, int pattern, String kinds,
			int mode) {

		// For number 14, pattern 2, kinds "s" and mode 3 the name is "chara_10_14_p2_s3", and with
		// pattern 0 it is "chara_10_14_s3". A null kinds yields just "_" plus the mode.
		String numberStr = "_" + number;
		String patternStr = (pattern != 0) ? "_p" + pattern : "";
		String kindsStr = "_" + ((kinds == null) ? "" : kinds) + mode;
		// Android's getIdentifier returns 0 when no drawable has that name.
		int resID = res.getIdentifier("chara_10" + numberStr + patternStr + kindsStr, "drawable", packageName);

		return GraphicUtil.loadTexture(gl, res, resID);

	}

	/**
	 * 使用するテクスチャを設定。 モーションごとにテクスチャ配列を変更する。
	 */
	@Override
	public void setTexture(GL10 gl, int number, int pattern) {
		if (number >= 7 && number < 8) {
			
			// パターン１枚
			// モード２枚
			textureMatrix = new int[2][1];
			textureMatrix[0][0] = loadTexture(gl, number, pattern, "i", 1);
			textureMatrix[1][0] = loadTexture(gl, number, pattern, "i", 2);

		} else if (number >= 14 && number < 16) {
			
			// The live build keeps one image in row 0 and two in row 1. Otherwise a single row
			// holds only mode 3.
			if (isLive) {

				// live
				//     1枚＞＞2枚
				textureMatrix = new int[2][];
				textureMatrix[0] = new int[1];
				textureMatrix[0][0] = loadTexture(gl, 14, pattern, "s", 1);
				textureMatrix[1] = new int[2];
				textureMatrix[1][0] = loadTexture(gl, 14, pattern, "s", 2);
				textureMatrix[1][1] = loadTexture(gl, 14, pattern, "s", 3);

			} else {

				// not live
				//     最後の1枚のみ
				textureMatrix = new int[1][1];
				textureMatrix[0][0] = loadTexture(gl, 14, pattern, "s", 3);

			}

		}
	}

	/**
	 * 位置を設定します。
	 * 
	 * @param number
	 */
	@Override
	public void setModel(int number) {

		// Sizes come from viewHeight with drawWidth equal to drawHeight, so the sprite is square:
		// viewHeight/2.2 for number 7 and viewHeight/3.6 for 14 and 15.
		if (number >= 7 && number < 8) {
			
			if(isPortrait) {
				
				x = getCoordinateX(360, false, true) - getCoordinateX(40, true, false);
				
			} else {
				
				x = getCoordinateX(1085, true, true);
				
			}
			y = getCoordinateY(710, false, true);
			drawHeight = viewHeight / 2.2f;
			drawWidth = drawHeight;

			// モーション変更
			setMotion(Character.Motion.EATING);

		} else if (number >= 14 && number < 16) {
			
			x = getCoordinateX(360, false, true) + getCoordinateX(100, true, false);
			y = getCoordinateY(855, false, true);
			drawHeight = viewHeight / 3.6f;
			drawWidth = drawHeight;

			// モーション変更
			setMotion(Character.Motion.TALKING);

		}

	}

	@Override
	public void update(long deltaTime) {

		super.update(deltaTime);

	}

}
