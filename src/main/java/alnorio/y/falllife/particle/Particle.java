/*
 * Serves as the base for particle effects, both as a container holding particles and capacity and
 * as a single particle. update dispatches on Motion. FALLING steps texture frames, SPLASHING grows
 * and fades over the last part of lifeTime, and STEAMING fades in and then out while it grows and
 * rises. drawTexture, called on the container, packs every active child into one triangle batch
 * drawn with the container's texture. Children therefore supply only position, size, alpha and
 * UVs. Subclasses set the motion in setModel and recycle a particle when isActive turns false.
 */
package alnorio.y.falllife.particle;

import android.content.Context;

import alnorio.y.falllife.GraphicUtil;
import alnorio.y.falllife.Texture;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Particle extends Texture {

	protected enum Motion {
		
		IDLE,
		FALLING,
		SPLASHING,
		STEAMING
		
	}
	
	/**
	 * Stays null until a subclass allocates it; drawTexture needs capacity entries that are not
	 * null.
	 */
	public Particle[] particles;
	public int capacity; // 枚数
	
	public boolean isActive;
	/**
	 * Same seconds units as lifeTimer, which counts up from deltaTime/1000.
	 */
	public float lifeTime; // 寿命
	public float lifeTimer;
	
	public boolean isMovingRight;
	protected float animTimer;
	public float animTime;
	
	public float aX;
	public float aY;
	
	/**
	 * Growth added per update, not scaled by time.
	 */
	public float scaling;
	public float scalingMax;
	public float scalingMin;
	
	private Motion motion;	

	public boolean initialize = false;
	
	// コンストラクタ
	public Particle() {
		
	}
	
	// コンストラクタ
	public Particle(Context context) {
		
		super(context);
		
		// A false isLiveParticle forces isLive off, which stops subclasses from allocating
		// particles.
		if(!isLiveParticle) {
			
			isLive = false;
			
		}
		
	}
	
	@Override
	public void initialize() {
		
		super.initialize();
		
		/* Particle は Property の大部分は各クラスに記述する */
		
		zIndex = Layer.PARTICLE.getPriority();
		
	}
	
	@Override
	public void update(long deltaTime) {
		
		switch(motion) {
		
		case FALLING :
			falling(deltaTime);
			break;
		case SPLASHING :
			splashing(deltaTime);
			break;
		case STEAMING :
			steaming(deltaTime);
			break;
		case IDLE :
		default :
			break;
		
		}
		
	} // update
	
	public void updateImage() {
		
	}
	
	@Override
	public void updateFrameX() {
		
		// Frames wrap at texWCol; with 6 columns, frame 5 goes back to 0 and u becomes 0.
		texFrameX++;
		
		if(texFrameX >= texWCol) {
			
			texFrameX = 0;
			
		}
		
		// UVs are recalculated from the frame indices, so texUnitWidth and texUnitHeight must be
		// set first.
		u = texUnitWidth * texFrameX;
		v = texUnitHeight * texFrameY;
		
	} // updateFrameX
	
	// テクスチャ
	@Override
	public void drawTexture(GL10 gl) {		
	
		// アクティブな枚数だけ描画するように調整
		
		float[] vertices = GraphicUtil.getVertices(capacity * 6 * 2); // 枚数 * 1枚の頂点6点 * 各点のX,Y座標
		float[] colors = GraphicUtil.getColors(capacity * 6 * 4); // 枚数 * 1画像6個の色データ * 各データのR,G,B,A
		float[] coords = GraphicUtil.getCoords(capacity * 6 * 2); // 枚数 * 1画像の頂点6点 * 各点のU,V座標
		int vertexIndex = 0;
		int colorIndex = 0;
		int coordIndex = 0;
		int drawCount = 0;
		
		// 各粒子ループ
		for(int i = 0; i < capacity; i++) {
			
			// 非アクティブな場合は次へ
			if(!particles[i].isActive) {
				
				continue;
				
			}
			
			// 頂点データ作成
			
			// 座標位置を基準にする
			//  →　□の重心が座標位置に来るように頂点を配置
			//   距離w/2左右、 距離h/2上下に頂点定義
			float centerX = particles[i].x;
			float centerY = particles[i].y;
			float width = particles[i].drawWidth;
			float height = particles[i].drawHeight;
			float upperLeftX = centerX - (0.5f * width); // 左上
			float upperLeftY = centerY + (0.5f * height);
			float upperRightX = centerX + (0.5f * width); // 右上
			float upperRightY = centerY + (0.5f * height);
			float lowerLeftX = centerX - (0.5f * width); // 左下
			float lowerLeftY = centerY - (0.5f * height);
			float lowerRightX = centerX + (0.5f * width); // 右下
			float lowerRightY = centerY - (0.5f * height);
			
			// Triangle 1
			//  each two index changes per vertex
			vertices[vertexIndex + 0] = upperLeftX; // 左上
			vertices[vertexIndex + 1] = upperLeftY;
			vertices[vertexIndex + 2] = upperRightX; // 右上
			vertices[vertexIndex + 3] = upperRightY;
			vertices[vertexIndex + 4] = lowerLeftX; // 左下
			vertices[vertexIndex + 5] = lowerLeftY;
			// Triangle 2
			//  each two index changes per vertex
			vertices[vertexIndex + 6] = upperRightX; // 右上
			vertices[vertexIndex + 7] = upperRightY;
			vertices[vertexIndex + 8] = lowerLeftX; // 左下
			vertices[vertexIndex + 9] = lowerLeftY;
			vertices[vertexIndex + 10] = lowerRightX; // 右下
			vertices[vertexIndex + 11] = lowerRightY;
			vertexIndex += 12;
			
			// 色データ作成
			
			// （ある一枚の場合の）6点分の色座標
			for(int j = 0; j < 6; j++) {
				
				// Every vertex is white, so the texture colors show unchanged and only alpha
				// varies per particle.
				colors[colorIndex + 0] = 1; // R
				colors[colorIndex + 1] = 1; // G
				colors[colorIndex + 2] = 1; // B
				colors[colorIndex + 3] = particles[i].a; // A
				colorIndex += 4;
				
			}
			
			// テクスチャUV座標作成
			
			// （ある一枚の場合の）6点分のUV座標
			//　　1頂点につき2つの配列アクセス
			coords[coordIndex + 0] = particles[i].u; // 左上
			coords[coordIndex + 1] = particles[i].v;
			coords[coordIndex + 2] = particles[i].u + particles[i].texUnitWidth; // 右上
			coords[coordIndex + 3] = particles[i].v;
			coords[coordIndex + 4] = particles[i].u; // 左下
			coords[coordIndex + 5] = particles[i].v + particles[i].texUnitHeight;
			coords[coordIndex + 6] = particles[i].u + particles[i].texUnitWidth; // 右上
			coords[coordIndex + 7] = particles[i].v;
			coords[coordIndex + 8] = particles[i].u; // 左下
			coords[coordIndex + 9] = particles[i].v + particles[i].texUnitHeight;
			coords[coordIndex + 10] = particles[i].u + particles[i].texUnitWidth; // 右下
			coords[coordIndex + 11] = particles[i].v + particles[i].texUnitHeight;
			coordIndex += 12;
			
			drawCount++;
			
		} // for particles
		
		// 頂点バッファと色バッファを設定
		
		final FloatBuffer vertexBuffer = GraphicUtil.makeVerticesBuffer(vertices);
		final FloatBuffer colorBuffer = GraphicUtil.makeColorsBuffer(colors);
		final FloatBuffer texCoordBuffer = GraphicUtil.makeTexCoordsBuffer(coords);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// All children share the container's texture, so they must use one atlas.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		
		// 描画
		
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		// Six vertices for each active particle.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, drawCount * 6); // 1枚につき6頂点
		
		// Only the texture-coordinate array is disabled here; the vertex and color array states
		// stay enabled after return.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
	} // drawTexture
	
	// パーティクルの流れ
	public void falling(long deltaTime) {
	
		// animTime is the number of seconds between frames.
		animTimer += (deltaTime / 1000.0f);
		if(animTimer >= animTime) {
			
			updateFrameX();
			animTimer = 0;
			
		}
		
	} // falling
	
	// 水たまりに落ちた時の表現
	public void splashing(long deltaTime) {
		
		lifeTimer += (deltaTime / 1000.0f);
		float lifeRate = lifeTimer / lifeTime; // ライフタイムのうち、今までの割合
		
		if(lifeRate <= 0.8f) {
		
			a = 1; // 0.8*lifeTimeまでは不透明
			
		} else {
			
			// Past 0.8 alpha is 1 - 5*(lifeRate - 0.8): 0.9 gives 0.5 and 1.0 gives 0.
			a = 1 - (lifeRate - 0.8f) * 5.0f; // 残りの20%で見えなくなる
			
		}
		
		// サイズを変える（大きく）
		drawHeight += scaling * 1.3f * viewHeight; // サイズ係数の分大きく
		drawWidth = drawHeight;
		
		if(drawHeight > viewHeight * 0.2f || a == 0) {
			
			isActive = false;
			lifeTimer = 0;
			
		}
		
	} // splashing
	
	// 湯気が上がる
	public void steaming(long deltaTime) {
		
		lifeTimer += (deltaTime / 1000.0f);
		// Alpha rises from 0 to alphaMax at half of lifeTime and falls back to 0 at the end. At
		// lifeRate 0.25 or 0.75, alpha is half of alphaMax.
		float lifeRate = lifeTimer / lifeTime; // 正規化しておく
		
		if(lifeRate <= 0.5f) {
		
			a = alphaMax * lifeRate * 2.0f; // 0.5*lifeTimeまでは徐々に表示
			
		} else {
			
			a = alphaMax - alphaMax * ((lifeRate - 0.5f) * 2.0f); // 徐々に消していく
			
		}
		
		// サイズを変える
		if(drawHeight <= scalingMax) {
			
			drawHeight += scaling;
			drawWidth = drawHeight;
			
		}
		
		if(drawHeight > 100 || a <= 0) {
			
			isActive = false;
			lifeTimer = 0;
			
		}
		
		// 移動
		y += (vY * deltaTime / 1000.0);
		
	} // steaming
	
	public Motion getMotion() {
		
		return motion;
		
	}
	
	public void setMotion(Motion aMotion) {
		
		motion = aMotion;
		
	}
	
}
