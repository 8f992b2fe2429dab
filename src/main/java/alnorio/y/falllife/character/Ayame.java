/*
 * Drives one character sprite whose texture set, placement, size, motion and follow-up action are
 * all chosen from an int situation type. The constructor first picks a random model pattern of 0
 * or 1, because setTexture and setModel read it for types 6 and 9–10. It then loads textures
 * through loadTexture, which turns type, pattern and frame parameters into a drawable resource
 * name, and runs setModel once the texture matrix exists. changeAction switches the action for a
 * given type, and update defers to the base class.
 */
package alnorio.y.falllife.character;

import android.content.Context;

import alnorio.y.falllife.GraphicUtil;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Ayame extends Character {

	private int modelPattern = 0;
	
	public int loadTexture(GL10 gl, int type, int pattern, String front, int line){
		// type
		String typeStr = "_" + type;
		// pattern
		String patternStr = "";
		// Pattern 0 omits the _p segment entirely.
		if(pattern != 0) patternStr = "_p" + pattern;
		// front, line
		if(front == null) front = "";
		String lineStr = "_" + front + line;
		// 読み込むリソースを取得
		int resId = res.getIdentifier("chara_10" + typeStr + patternStr + lineStr, "drawable", packageName);
		return GraphicUtil.loadTexture(gl, res, resId);
	}
	
	public Ayame(Context context, GL10 gl, int type, int pattern) {
		super(context);
		name = "アヤメ";
		
		// モデルパターンをランダムに決定
		Random rand = new Random();
		// nextInt(2) gives 0 or 1, and this must be set before setTexture, which uses it to pick
		// frame numbers 1–2 or 3–4 for types 6 and 9–10.
		modelPattern = rand.nextInt(2);
		
		// テクスチャ取得
		setTexture(gl, type, pattern);
		if(textureMatrix != null){
			// 状況ごとの値をセット
			setModel(type);
		}
	}

	@Override
	public void setTexture(GL10 gl, int type, int pattern) {
		// 状況タイプごとにテクスチャを読み込む
		if(type >= 6 && type < 7){
			textureMatrix = new int[1][2];
			if(modelPattern == 0){
				textureMatrix[0][0] = loadTexture(gl, type, pattern, "a", 1);
				textureMatrix[0][1] = loadTexture(gl, type, pattern, "a", 2);
			}
			else{
				textureMatrix[0][0] = loadTexture(gl, type, pattern, "a", 3);
				textureMatrix[0][1] = loadTexture(gl, type, pattern, "a", 4);
			}
		}
		else if(type >= 7 && type < 8){
			// Live mode adds a second row holding frame 2; otherwise only frame 1 is loaded, in a
			// single cell.
			if(isLive){
				textureMatrix = new int[2][1];
				textureMatrix[0][0] = loadTexture(gl, type, pattern, "a", 1);
				textureMatrix[1][0] = loadTexture(gl, type, pattern, "a", 2);
			}
			else{
				textureMatrix = new int[1][1];
				textureMatrix[0][0] = loadTexture(gl, type, pattern, "a", 1);
			}
		}
		else if(type >= 8 && type < 9){
			if(isLive){
				// The rows differ in length: row 0 holds the six frames a1–a6 of set 8, and row 1
				// holds the single frame a7.
				textureMatrix = new int[2][];
				textureMatrix[0] = new int[6];
				for(int i = 0; i < textureMatrix[0].length; i++){
					textureMatrix[0][i] = loadTexture(gl, 8, pattern, "a", i + 1);
				}
				textureMatrix[1] = new int[1];
				textureMatrix[1][0] = loadTexture(gl, 8, pattern, "a", 7);
			}
			else{
				textureMatrix = new int[1][1];
				textureMatrix[0][0] = loadTexture(gl, 8, pattern, "a", 7);
			}
		}
		else if(type >= 9 && type < 11){
			textureMatrix = new int[2][2];
			if(modelPattern == 0){
				textureMatrix[0][0] = loadTexture(gl, 9, pattern, "a", 1);
				textureMatrix[0][1] = loadTexture(gl, 9, pattern, "a", 2);
			}
			else{
				textureMatrix[0][0] = loadTexture(gl, 9, pattern, "a", 3);
				textureMatrix[0][1] = loadTexture(gl, 9, pattern, "a", 4);
			}
		}
		else if(type >= 11 && type < 12){
			if(isLive){
				textureMatrix = new int[2][];
				textureMatrix[0] = new int[6];
				for(int i = 0; i < textureMatrix[0].length; i++){
					// Type 11 reuses set 8's six frames and differs from type 8 only in its last
					// frame, a8; type 13 below loads exactly the same textures.
					textureMatrix[0][i] = loadTexture(gl, 8, pattern, "a", i + 1);
				}
				textureMatrix[1] = new int[1];
				textureMatrix[1][0] = loadTexture(gl, 8, pattern, "a", 8);
			}
			else{
				textureMatrix = new int[1][1];
				textureMatrix[0][0] = loadTexture(gl, 8, pattern, "a", 8);
			}
		}
		else if(type >= 12 && type < 13){
			// Row 0 takes frames 1–2 and row 1 takes frames 3–7, since i + 3 runs from 3 to 7 over
			// five slots.
			textureMatrix = new int[2][];
			textureMatrix[0] = new int[2];
			for(int i = 0; i < textureMatrix[0].length; i++){
				textureMatrix[0][i] = loadTexture(gl, type, pattern, "a", i + 1);
			}
			textureMatrix[1] = new int[5];
			for(int i = 0; i < textureMatrix[1].length; i++){
				textureMatrix[1][i] = loadTexture(gl, type, pattern, "a", i + 3);
			}
		}
		else if(type >= 13 && type < 14){
			if(isLive){
				textureMatrix = new int[2][];
				textureMatrix[0] = new int[6];
				for(int i = 0; i < textureMatrix[0].length; i++){
					textureMatrix[0][i] = loadTexture(gl, 8, pattern, "a", i + 1);
				}
				textureMatrix[1] = new int[1];
				textureMatrix[1][0] = loadTexture(gl, 8, pattern, "a", 8);
			}
			else{
				textureMatrix = new int[1][1];
				textureMatrix[0][0] = loadTexture(gl, 8, pattern, "a", 8);
			}
		}
		else if(type >= 14 && type < 16){
			if(isLive){
				textureMatrix = new int[2][];
				// Row 0 is the single frame a3 and row 1 holds frames a1–a2; the non-live case
				// uses that same a3 alone, and type 15 also loads set 14.
				textureMatrix[0] = new int[1];
				textureMatrix[0][0] = loadTexture(gl, 14, pattern, "a", 3);
				textureMatrix[1] = new int[2];
				textureMatrix[1][0] = loadTexture(gl, 14, pattern, "a", 1);
				textureMatrix[1][1] = loadTexture(gl, 14, pattern, "a", 2);
			}
			else{
				textureMatrix = new int[1][1];
				textureMatrix[0][0] = loadTexture(gl, 14, pattern, "a", 3);
			}
		}
		else if(type >= 16 && type < 17){
			textureMatrix = new int[2][3];
			for(int i = 0; i < textureMatrix[0].length; i++){
				textureMatrix[0][i] = loadTexture(gl, type, pattern, "a", i + 1);
			}
			for(int i = 0; i < textureMatrix[1].length; i++){
				textureMatrix[1][i] = loadTexture(gl, type, pattern, "a", i + 4);
			}
		}
		else if(type >= 17 && type < 18){
			if(isLive){
				// Unlike the other walking types, set 17 is loaded under its own number, with a7
				// and a8 in row 1; the non-live case keeps only a8.
				textureMatrix = new int[2][];
				textureMatrix[0] = new int[6];
				for(int i = 0; i < textureMatrix[0].length; i++){
					textureMatrix[0][i] = loadTexture(gl, type, pattern, "a", i + 1);
				}
				textureMatrix[1] = new int[2];
				textureMatrix[1][0] = loadTexture(gl, type, pattern, "a", 7);
				textureMatrix[1][1] = loadTexture(gl, type, pattern, "a", 8);
			}
			else{
				textureMatrix = new int[1][1];
				textureMatrix[0][0] = loadTexture(gl, type, pattern, "a", 8);
			}
		}
		else if(type >= 18 && type < 19){
			if(isLive){
				textureMatrix = new int[1][2];
				for(int i = 0; i < textureMatrix[0].length; i++){
					textureMatrix[0][i] = loadTexture(gl, type, pattern, "a", i + 1);
				}
			}
			else{
				textureMatrix = new int[1][1];
				textureMatrix[0][0] = loadTexture(gl, type, pattern, "a", 1);
			}
		}
		else if(type >= 19 && type < 20){
			// Types 19–21 pass pattern 0 and a null front, so their names carry no pattern or
			// letter, for example chara_10_19_8 for the first frame of row 1.
			textureMatrix = new int[2][7];
			for(int i = 0; i < textureMatrix[0].length; i++){
				textureMatrix[0][i] = loadTexture(gl, type, 0, null, i + 1);
			}
			for(int i = 0; i < textureMatrix[1].length; i++){
				textureMatrix[1][i] = loadTexture(gl, type, 0, null, i + 8);
			}
		}
		else if(type >= 20 && type < 21){
			textureMatrix = new int[1][4];
			for(int i = 0; i < textureMatrix[0].length; i++){
				textureMatrix[0][i] = loadTexture(gl, type, 0, null, i + 1);
			}
		}
		else if(type >= 21 && type < 22){
			textureMatrix = new int[2][2];
			for(int i = 0; i < textureMatrix[0].length; i++){
				textureMatrix[0][i] = loadTexture(gl, type, 0, null, i + 1);
			}
			for(int i = 0; i < textureMatrix[1].length; i++){
				textureMatrix[1][i] = loadTexture(gl, type, 0, null, i + 3);
			}
		}
		else{
			// 縦
			if(isPortrait){
				// Types below 6 or from 22 up share set 24 as five rows of one frame each;
				// landscape adds front w, giving names such as chara_10_24_w1.
				textureMatrix = new int[5][1];
				for(int i = 0; i < textureMatrix.length; i++){
					textureMatrix[i][0] = loadTexture(gl, 24, 0, null, i + 1);
				}
			}
			// 横
			else{
				textureMatrix = new int[5][1];
				for(int i = 0; i < textureMatrix.length; i++){
					textureMatrix[i][0] = loadTexture(gl, 24, 0, "w", i + 1);
				}
			}
		}
	}

	@Override
	public void setModel(int type) {
		if(type >= 6 && type < 7){
			if(modelPattern == 0){
				// Pattern 1 shifts x right by the coordinate of 145 pixels and uses y 705 instead,
				// matching the other frame set chosen in setTexture.
				x = getCoordinateX(360, false, true);
				y = getCoordinateY(908, false, true);
			}
			else{
				x = getCoordinateX(360, false, true) + getCoordinateX(145, true, false);
				y = getCoordinateY(705, false, true);
			}
			drawHeight = viewHeight / 2.5f;
			// The sprites are square: the width is copied from a height derived from the view,
			// here one 2.5th of viewHeight.
			drawWidth = drawHeight;
			setMotion(Motion.COOKING);
		}
		else if(type >= 7 && type < 8){
			// 縦
			if(isPortrait){
				x = getCoordinateX(360, false, true) + getCoordinateX(100, true, false);
			}
			// 横
			else{
				x = getCoordinateX(1225, true, true);
			}
			y = getCoordinateY(780, false, true);
			drawHeight = viewHeight / 2.2f;
			drawWidth = drawHeight;
			// zIndex goes up by one from its current value for types 7 and 18 only, moving the
			// sprite one priority step away from the default.
			zIndex++;
			setMotion(Motion.EATING);
		}
	
		else if(type >= 8 && type < 9){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(790, false, true);
			// Setting u to 1 with texUnitWidth at -1 runs the horizontal texture range backwards
			// from 1. Types 8, 11 and 13 do this for WALKING, while type 17 walks without it.
			u = 1;
			texUnitWidth = -1;
			drawHeight = viewHeight / 4.0f;
			drawWidth = drawHeight;
			setMotion(Motion.WALKING);
		}

		else if(type >= 9 && type < 11){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(805, false, true);
			drawHeight = viewHeight / 3.0f;
			drawWidth = drawHeight;
			setMotion(Motion.PICKING_GRAPES);
		}
		else if(type >= 11 && type < 12){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(880, false, true);
			u = 1;
			texUnitWidth = -1;
			drawHeight = viewHeight / 4.0f;
			drawWidth = drawHeight;
			setMotion(Motion.WALKING);
		}
		else if(type >= 12 && type < 13){
			// 縦
			if(isPortrait){
				x = getCoordinateX(360, false, true);
			}
			// 横
			else{
				x = getCoordinateX(360, false, true) + getCoordinateX(335, true, false);
			}
			y = getCoordinateY(800, false, true);
			drawHeight = viewHeight / 3.5f;
			drawWidth = drawHeight;
			setMotion(Motion.EATING);
		}
		else if(type >= 13 && type < 14){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(880, false, true);
			u = 1;
			texUnitWidth = -1;
			drawHeight = viewHeight / 4.0f;
			drawWidth = drawHeight;
			setMotion(Motion.WALKING);
		}

		else if(type >= 14 && type < 16){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true) - getCoordinateX(100, true, false);
			y = getCoordinateY(855, false, true);
			drawHeight = viewHeight / 3.6f;
			drawWidth = drawHeight;
			setMotion(Motion.TALKING);
		}
		else if(type >= 16 && type < 17){
			// 縦
			if(isPortrait){
				// As in WaterFall, x is measured back from 1, by 140 pixels in portrait and 940 in
				// landscape.
				x = 1 - getCoordinateX(140, true, false);
			}
			else{
				x = 1 - getCoordinateX(940, true, false);
			}
			y = getCoordinateY(770, false, true);
			drawHeight = viewHeight / 3.5f;
			drawWidth = drawHeight;
			setMotion(Motion.FEELING_WIND);
		}
		else if(type >= 17 && type < 18){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(780, false, true);
			drawHeight = viewHeight / 4.0f;
			drawWidth = drawHeight;
			// Only type 17 sets walkSpeed here; the other walking types keep whatever value the
			// base class holds.
			walkSpeed = 0.11f;
			setMotion(Motion.WALKING);
		}
		else if(type >= 18 && type < 19){
			// 縦
			if(isPortrait){
				x = getCoordinateX(360, false, true) + getCoordinateX(100, true, false);
			}
			// 横
			else{
				x = getCoordinateX(1225, true, true);
			}
			y = getCoordinateY(780, false, true);
			drawHeight = viewHeight / 2.2f;
			drawWidth = drawHeight;
			zIndex++;
			setMotion(Motion.EATING);
		}

		else if(type >= 19 && type < 20){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(885, false, true);
			drawHeight = viewHeight / 2.0f;
			drawWidth = drawHeight;
			setMotion(Motion.BATHING);
		}
		else if(type >= 20 && type < 21){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(900, false, true);
			drawHeight = viewHeight / 2.0f;
			drawWidth = drawHeight;
			setMotion(Motion.STUDYING);
		}
		else if(type >= 21 && type < 22){
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(900, false, true);
			drawHeight = viewHeight / 2.0f;
			drawWidth = drawHeight;
			setMotion(Motion.STUDYING);
		}
		else{
			// 全スクリーン共通
			x = getCoordinateX(360, false, true);
			y = getCoordinateY(640, false, true);
			// The size is scaled from viewWidth in portrait and from viewHeight in landscape, 1.5
			// times either, so the sprite exceeds that view dimension.
			if(isPortrait){
				drawWidth = viewWidth * 1.5f;
				drawHeight = drawWidth;
			}
			else{
				drawHeight = viewHeight * 1.5f;
				drawWidth = drawHeight;
			}
			setMotion(Motion.SLEEPING);
		}
	}
	
	@Override
	public void changeAction(int type) {
		// 6, 9～10, 18, 20 では何もしない
		if(type >= 7 && type < 8){
			setAction(Action.DRINK);
			resetFrame();
			updateFrameY();
		}
		else if(type >= 8 && type < 9){
			setAction(Action.STOP);
			resetFrame();
			updateFrameY();
		}
		else if(type >= 11 && type < 12){
			setAction(Action.STOP);
			resetFrame();
			updateFrameY();
		}
		else if(type >= 12 && type < 13){
			setAction(Action.TAKE_BITE);
			resetFrame();
			updateFrameY();
		}
		else if(type >= 13 && type < 14){
			setAction(Action.STOP);
			resetFrame();
			updateFrameY();
		}
		else if(type >= 14 && type < 16){
			setAction(Action.SPEAKING);
			resetFrame();
			updateFrameY();
		}
		else if(type >= 16 && type < 17){
			// Types 16, 19, 21 and the set-24 types keep their current action and frame, and only
			// call updateFrameY.
			updateFrameY();
		}
		else if(type >= 17 && type < 18){
			setAction(Action.CATCH_BREATH);
			resetFrame();
			updateFrameY();
		}
		else if(type >= 19 && type < 20){
			updateFrameY();
		}
		else if(type >= 21 && type < 22){
			updateFrameY();
		}
		else if(type >= 22 || type < 6){
			updateFrameY();
		}
	}

	@Override
	public void update(long frameTime) {
		super.update(frameTime);
	}
}
