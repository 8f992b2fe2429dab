/*
 * Steam particles that rise from random spots near the top of the view and respawn once they stop
 * being active. A Steam built with a context acts as an emitter: when live it loads the steam
 * texture and, if that gives a nonzero texture, fills ten child Steam particles, each given random
 * values by setModel and moved upward by update.
 */
package alnorio.y.falllife.particle;

import android.content.Context;

import alnorio.y.falllife.Global;
import alnorio.y.falllife.GraphicUtil;
import alnorio.y.falllife.R;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Steamのクラス
 *
 */
public class Steam extends Particle {

	/**
	 * コンストラクタ
	 */
	public Steam() {
		super.initialize();
		setModel();
	}

	/**
	 * コンストラクタ
	 * @param context コンテキスト 
	 * @param gl GL10
	 * @param particleType パーティクルタイプ
	 */
	public Steam(Context context, GL10 gl, int particleType) {
		super(context);
		if (isLive) {
			capacity = 10;
			particles = new Particle[capacity];
			setTexture(gl, particleType);
		}
		// Children are created only when a nonzero texture was loaded, so otherwise the particles
		// array holds no Steam entries.
		if (texture != 0) {
			for (int i = 0; i < capacity; i++) {
				particles[i] = new Steam();
				particles[i].initialize();
				particles[i].setModel(particleType);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialize() {
		super.initialize();
		vXMax = (viewWidth / 10f) / ratioX;
		vXMin = -vXMax;
		vYMax = (viewHeight / 10f) / ratioY;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTexture(GL10 gl, int particleType) {
		// For an int this range admits only type 19.
		if (particleType >= 19 && particleType < 20) {
			texture = GraphicUtil.loadTexture(gl, res, R.drawable.particle_steam);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setModel() {
		Random rand = new Random();
		
		if (Global.displayMode == 0) {
			x = getCoordinateX(rand.nextInt(720), true, true);
		} else {
			x = 1 - getCoordinateX(rand.nextInt(420) + 1170, true, false);
		}
		
		// 画面上部のどこかの位置
		y = getCoordinateY(1000, false, true) - getCoordinateY(rand.nextInt(200), false, false);
		// A random step k from 0 to 9 sets a square size of 0.03 k of the view height, e.g. k 5
		// gives 0.15 of viewHeight.
		drawHeight = viewHeight * 0.3f * rand.nextInt(10) / 10f;
		drawWidth = drawHeight;
		
		isActive = true;
		
		scaling = 0.01f * ratioY;
		scalingMax = 1.0f * ratioY;
		scalingMin = 0.01f * ratioY;
		vY = 0.03f * ratioY;
		lifeTime = rand.nextInt(5) + 5;
		
		setMotion(Particle.Motion.STEAMING);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void update(long span) {
		super.update(span);
		steam(span);
		// An inactive particle is respawned with fresh random values, so the steam keeps cycling.
		if (!this.isActive) {
			setModel();
		}
	}
	
	/**
	 * Steamの動き
	 * @param span 更新間隔
	 */
	public void steam(long span) {
		// span is in milliseconds, and vY already holds ratioY: vY 0.03 and span 1000 raise y by 0.03.
		this.y += this.vY * span / 1000.0;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void draw(GL10 gl) {
		gl.glEnable(GL10.GL_BLEND);
		// Additive blending makes overlapping puffs brighten; blending is switched off afterwards
		// so later draws are unaffected.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		drawTexture(gl);
		gl.glDisable(GL10.GL_BLEND);
	}
	
}
