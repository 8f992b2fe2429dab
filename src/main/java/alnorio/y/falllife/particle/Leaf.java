/*
 * Animates falling leaves as a particle pool. The Context constructor builds a container; when
 * live, it makes 20 slots and loads a texture chosen by hour, and it creates child Leaf objects
 * only if that texture loaded. Each child sets a random frame, position and velocity in setModel.
 * Its update steps frames through Particle.falling, drifts sideways in moveLeaf and calls setModel
 * again once it leaves the screen, so leaves recycle endlessly. The container's draw renders all
 * children in one batch with premultiplied-alpha blending.
 */
package alnorio.y.falllife.particle;

import android.content.Context;

import alnorio.y.falllife.GraphicUtil;
import alnorio.y.falllife.R;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Leaf extends Particle {

	// コンストラクタ
	public Leaf() {
		
		// Runs Particle.initialize, not Leaf's, so the sideways speed limits are still unset
		// during this first setModel.
		super.initialize();
		setModel();
		
	}
	
	public Leaf(Context context, GL10 gl, int hour) {
		
		super(context);
		
		// スプライトのインスタンス作成
		if(isLive) {
			
			capacity = 20;
			particles = new Particle[capacity];
			
			// テクスチャをロード
			setTexture(gl, hour);
			
		}
		
		// texture successfully load?
		if(texture != 0) {
			
			for(int i = 0; i < capacity; i++) {
				
				particles[i] = new Leaf();
				// Leaf.initialize followed by a second setModel sets vXMax and vXMin before
				// moveLeaf first reads them.
				particles[i].initialize();
				particles[i].setModel();
				
			}
			
		}
		
	}
	
	@Override
	public void initialize() {
		
		super.initialize();
		
		// With viewWidth 2 and ratioX 1, the sideways speed limits are ±0.2.
		vXMax = viewWidth / 10.0f / ratioX;
		vXMin = -vXMax;
		vYMax = viewHeight / 10.0f / ratioY;
		
	}
	
	/**
	 * 使用するテクスチャを設定します
	 */
	@Override
	public void setTexture(GL10 gl, int hour) {
		
		// Hours 11 and 12 use ginkgo and 13 to 15 use red leaves. Other values load no texture.
		if(hour >= 11 && hour < 12) {
			
			texture = GraphicUtil.loadTexture(gl, res, R.drawable.particle_ginkgo);
			
		} else if(hour >= 12 && hour < 13) {
			
			texture = GraphicUtil.loadTexture(gl, res, R.drawable.particle_ginkgo);
			
		} else if(hour >= 13 && hour < 14) {
			
			texture = GraphicUtil.loadTexture(gl, res, R.drawable.particle_red_leave);
			
		} else if(hour >= 14 && hour < 16) {
			
			texture = GraphicUtil.loadTexture(gl, res, R.drawable.particle_red_leave);
			
		}
		
	} // setTexture
	
	@Override
	public void setModel() {
		
		Random rand = new Random();
		
		// テクスチャは 6x6 分割
		texWCol = 6;
		texHCol = 6;
		// Each frame is one sixth of the texture in each direction.
		texUnitWidth = texWidth / texWCol;
		texUnitHeight = texHeight / texHCol;
		
		// サイズ
		drawHeight = 0.2f * ratioY;
		drawWidth = drawHeight;		
		
		isActive = true;
		
		// 初期配置
		texFrameX = rand.nextInt(texWCol);
		texFrameY = rand.nextInt(texHCol);
		
		// A random pixel across the window, converted to view coordinates; y is placed up to one
		// window height above viewTop so leaves enter at staggered times.
		x = getCoordinateX(rand.nextInt((int)windowWidth), false, true);
		y = viewTop - getCoordinateY(rand.nextInt((int)windowHeight), false, false);
		
		// 移動する量は散らす
		vY = -getCoordinateY(rand.nextInt(50) + 100, false, false);
		
		// Even and odd draws from 0 to 99 split evenly, so each direction has a 50% chance; the
		// speed is 0 to 0.2/ratioX in steps of 0.05.
		if(rand.nextInt(100) % 2 == 0) {
			
			vX = -rand.nextInt(5) * 0.05f / ratioX;
			isMovingRight = false;
			
		} else {
			
			vX = rand.nextInt(5) * 0.05f / ratioX;
			isMovingRight = true;
			
		}
		
		// 加速度
		aX = (viewWidth / 40.0f) / ratioX;
		aY = (viewHeight / 40.0f) / ratioY;
		
		lifeTime = 30000.0f;
		
		animTimer = 0;
		// falling steps the frame every 0.1 s.
		animTime = 0.1f;
		
		setMotion(Particle.Motion.FALLING);
		
	} // setModel
	
	@Override
	public void update(long deltaTime) {
		
		super.update(deltaTime);
		
		moveLeaf(deltaTime);
		
		// A leaf made inactive by moveLeaf is re-seeded at once, so the pool never runs empty.
		if(!isActive) {
			
			setModel();
			
		}
		
	} // update

	public void moveLeaf(long deltaTime) {
		
		Random rand = new Random();
		
		// 風で舞い散る
		// X方向にランダムに加速させる
		
		if(isMovingRight) {
			
			if(vX < vXMax) {
				
				// nextInt(10) % 9 is 0 for 0 and 9, a 2-in-10 chance each update; one step may
				// overshoot vXMax by up to aX.
				if(rand.nextInt(10) % 9 == 0) {
					
					vX += aX;
					
				}
				
			}
			
			// nextInt(50) % 49 is 0 for 0 and 49, a 2-in-50 chance each update to turn back.
			if(rand.nextInt(50) % 49 == 0) {
				
				vX -= aX;
				isMovingRight = false;
				
			}
			
		} else {
			
			if(vX > vXMin) {
				
				if(rand.nextInt(10) % 9 == 0) {
					
					vX -= aX;
					
				}
				
			}
			
			if(rand.nextInt(50) % 49 == 0) {
				
				vX += aX;
				isMovingRight = true;
				
			}
			
		}
		
		// 画面外に出て行ったらもう表現しない
		if(y < viewBottom || x + texUnitWidth < viewLeft || x > viewRight) {
			
			isActive = false;
			
		}
		
		// 座標計算
		x = x + (vX * deltaTime / 1000.0f);
		y = y - (vY * deltaTime / 1000.0f);
		
		
	}
	
	@Override
	public void draw(GL10 gl) {
		
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE for the source means the texture's colors are added as they are, suited to
		// premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		drawTexture(gl);
		gl.glDisable(GL10.GL_BLEND);
		
	}
	
}
