/*
 * Spawns water splashes in a horizontal band at a fixed height. Each one grows and fades through
 * Particle.splashing and is re-seeded at a new random spot as soon as it ends. The band's position
 * depends on Global.displayMode. Overlapping splashes brighten because of additive blending.
 */
package alnorio.y.falllife.particle;

import android.content.Context;

import alnorio.y.falllife.Global;
import alnorio.y.falllife.GraphicUtil;
import alnorio.y.falllife.R;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Same container and particle roles as Leaf, with 50 splashes. The texture loads only for hour
 * 16.
 */
public class SplashWater extends Particle {

	// コンストラクタ
	public SplashWater() {
		
		super.initialize();
		setModel();
		
	}
	
	public SplashWater(Context context, GL10 gl, int hour) {
		
		super(context);
		
		// スプライトのインスタンス作成
		if(isLive) {
			
			capacity = 50;
			particles = new Particle[capacity];
			
			// テクスチャをロード
			setTexture(gl, hour);
			
		}
		
		// texture successfully load?
		if(texture != 0) {
			
			for(int i = 0; i < capacity; i++) {
				
				particles[i] = new SplashWater();
				// Only initialize runs here; setModel already ran in the no-arg constructor.
				particles[i].initialize();
				
			}
			
		}
		
	}
	
	@Override
	public void initialize() {
		
		super.initialize();
		
		vXMax = viewWidth / 10.0f / Global.ratioX;
		vXMin = -vXMax;
		vYMax = viewHeight / 10.0f / Global.ratioY;
		
	}
	
	/**
	 * 使用するテクスチャを設定します
	 */
	@Override
	public void setTexture(GL10 gl, int hour) {
		
		if(hour >= 16 && hour < 17) {
			
			texture = GraphicUtil.loadTexture(gl, res, R.drawable.particle_splash_water);
			
		}
		
	} // setTexture
	
	@Override
	public void setModel() {
		
		Random rand = new Random();
		
		if(Global.displayMode == 0) {
			
			// The pixel is drawn from a 420-pixel band whose start depends on displayMode and is
			// converted to view units measured back from 1.
			x = 1 - getCoordinateX(350 + rand.nextInt(420), true, false); // X:350~769を指定
			
		} else {
			
			x = 1 - getCoordinateX(1170 + rand.nextInt(420), true, false); // X:1170~1589
			
		}
		
		y = getCoordinateY(880, false, true); // Y:880
		
		// テクスチャアニメーションはしない
		texWCol = 1;
		texHCol = 1;
		texUnitWidth = texWidth / texWCol;
		texUnitHeight = texHeight / texHCol;
		
		// サイズは viewHeight*0.1 の 0~9割で適当に選択
		drawHeight = (viewHeight * 0.1f) * (rand.nextInt(10)) / 10.0f;
		drawWidth = drawHeight;
		
		isActive = true;
		
		// 大きくしていく
		scaling = 0.01f;
		scalingMax = 0.15f;
		scalingMin = 0.01f;
		
		// 0.5 - 0.9 まで
		lifeTime = 0.5f + ((rand.nextInt(5) / 10.0f));
		
		setMotion(Particle.Motion.SPLASHING);
		
	} // setModel
	
	@Override
	public void update(long deltaTime) {
		
		super.update(deltaTime);
		
		// A finished splash is re-seeded at once, keeping all 50 slots busy.
		if(!isActive) {
			
			setModel();
			
		}
		
	} // update
	
	@Override
	public void draw(GL10 gl) {
		
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE for the destination adds the splash on top of what is already drawn, so overlaps
		// grow brighter.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE); // 前のものを残しながら
		drawTexture(gl);
		gl.glDisable(GL10.GL_BLEND);
		
	}
	
}
