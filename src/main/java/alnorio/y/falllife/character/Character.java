/*
 * Runs a mini-character's per-frame animation and movement. update dispatches on the current
 * Motion to a routine that adds deltaTime, converted from milliseconds to seconds, into animTimer
 * and steps the sprite frame once a threshold is passed. A second state, Action, refines walking,
 * eating, talking and wind motions and returns itself to IDLE after a timed or frame-based end.
 * setAction clears animTimer so every new action times from zero. Subclasses choose the motion
 * with setMotion and map ids to actions through changeAction, which does nothing here.
 * moveSideToSide and moveWave change the position from velocity and acceleration fields.
 */
package alnorio.y.falllife.character;

import android.content.Context;
import android.util.Log;

import alnorio.y.falllife.Global;
import alnorio.y.falllife.Texture;

import java.util.Random;

public class Character extends Texture {
	
	public String name;
	
	/**
	 * Starts false and is set true by updateCollision on the first hit.
	 */
	public boolean isAnimating;
	
	protected enum Motion {
		IDLE,		// 静止
		WALKING,	// 散歩
		RUNNING,	// ランニング
		EATING,		// 食事
		COOKING,	// 料理
		TALKING,	// おしゃべり
		FEELING_WIND,	// そよかぜ
		PICKING_GRAPES,	// さくぶどう
		BATHING,		// お風呂
		STUDYING,		// 勉強
		SLEEPING		// おやすみ
	}
	/**
	 * Selects which routine update runs; starts as IDLE and changes only through setMotion.
	 */
	private Motion motion;
	
	protected enum Action {
		IDLE,
		STOP,
		TAKE_BITE,
		DRINK,
		CATCH_BREATH,
		SPEAKING,
		FEEL_WIND
	}
	/**
	 * Sub-state inside a motion; setAction is the only method here that changes it after
	 * construction.
	 */
	private Action action;
	
	public boolean isMovingRight;
	public boolean isMovingUp;
	public float animTimer;
	public float restTimer;
	public float invincibleTimer;
	/**
	 * Counts seconds only during CATCH_BREATH and SPEAKING, ending them at 5 s; setAction does not
	 * clear it, so it is zeroed by hand when those actions end.
	 */
	public float changeTimer;
	
	public float animTime;
	public float restTime;
	public float invincibleTime;
	public float changeTime;
	
	public boolean isMotionChanged;
	public boolean isInvincible;
	
	/**
	 * Seconds between walking frames; 0.2 gives five frame steps per second.
	 */
	public float walkSpeed;
	
	private static int position;
	
	/**
	 * Writes a debug entry under a fixed tag, prefixed with "#Character : ".
	 */
	public static void log(String text) {
		final String TAG = "ミニキャラの秋";
		final String CLASS_NAME = Character.class.getSimpleName();
		Log.d(TAG, "#" + CLASS_NAME + " : " + text);	
	}
	
	// コンストラクタ
	public Character(Context context) {
		super(context); // 親クラス
		
		// Animation.
		texWidth = 1;
		texHeight = 1;
		texUnitWidth = 1;
		texUnitHeight = 1;
		texFrameX = 0;
		texFrameY = 0;
		
		// Position.
		drawWidth = 1;
		drawHeight = 1;
		
		// Move.
		vX = 0;
		vY = 0;
		
		// Timer.
		isAnimating = false;
		animTime = 0;
		restTime = -1; // 静止していない
		invincibleTime = 3.0f;
		changeTime = 0;
		
		// 移動速度
		walkSpeed = 0.2f;
		
		// 状態を「静止」に
		motion = Motion.IDLE;
		action = Action.IDLE;
		
		// Z-index.
		zIndex = Layer.CHARACTER.getPriority();
		
	}
	
	/**
	 * Only the motion routines advance timers, so a character left in IDLE stays frozen on its
	 * frame.
	 */
	public void update(long deltaTime) {
		
		switch(motion) {
		
			case WALKING :
			case RUNNING :
				walking(deltaTime);
				break;
			case EATING :
				eating(deltaTime);
				break;
			case COOKING :
				cooking(deltaTime);
				break;
			case TALKING :
				talking(deltaTime);
				break;
			case FEELING_WIND :
				feelingWind(deltaTime);
				break;
			case PICKING_GRAPES :
				pickingGrapes(deltaTime);
				break;
			case BATHING :
				bathing(deltaTime);
				break;
			case STUDYING :
				studying(deltaTime);
				break;
			case SLEEPING :
				// Calls the empty sleeping() and then runs on into the IDLE case's break.
				sleeping();
			case IDLE :
			default :
			
				break;
		
		}
		
	} // update
	
	/**
	 * キャラとコリジョンボールの当たり判定。
	 * 
	 * @param ballX
	 * @param ballY
	 */
	public void updateCollision(float ballX, float ballY) {
		
		if (detectCollision(ballX, ballY)) {
		
			// The flags are set only on the first hit; while isInvincible stays true, later hits
			// change nothing, and nothing in this class clears it.
			if(!isInvincible) {
				
				isInvincible = true;
				isAnimating = true;
				
			}
			
		}
		
	} // updateCollision
	
	public void setMotion(Motion aMotion) {
		
		motion = aMotion;
		
	}
	
	/**
	 * Shared by WALKING and RUNNING, so both step frames at the same walkSpeed.
	 */
	public void walking(long deltaTime) {
		
		// 歩くアニメーション
		animTimer += deltaTime / 1000.0f;
		
		switch(action) {
		
		// Steps a frame every 0.5 s; after 5 s of changeTimer the action returns to IDLE and the
		// frame restarts.
		case CATCH_BREATH : // ひと休み
			if (animTimer >= 0.5f) {
				
				updateFrameX();
				animTimer = 0;
				
			}
			changeTimer += deltaTime / 1000.0f;
			if (changeTimer >= 5.0f) {
				
				setAction(Action.IDLE);
				resetFrame();
				changeTimer = 0;
				
			}
			break;
		// Holds the current frame for 3 s, then resumes normal walking from the first frame.
		case STOP :
			if(animTimer >= 3.0f) {
				
				setAction(Action.IDLE);
				resetFrame();
				
			}
			break;
		// Also covers IDLE. With 16 ms updates, animTimer reaches 0.2 after about 13 updates, so
		// the frame advances about every 0.21 s.
		default :
			// walking animation
			if(animTimer >= walkSpeed) {
				
				updateFrameX();
				animTimer = 0;
				
			}
			
		}
		
	} // walking
	
	public void eating(long deltaTime) {
		
		// 食事アニメーション
		animTimer += deltaTime / 1000.0f;		
		
		switch(action) {
		// 自身の状態を解析
		case TAKE_BITE : // ひと口
			if (animTimer >= 0.5f) {
				
				updateFrameX();
				animTimer = 0;
				
				// 最初のフレームに戻ったらモーション終了
				if (texFrameX == 0) {
					
					setAction(Action.IDLE);
					resetFrame();
					
				}
				
			}
			break;
		// Drinking shows a fixed frame for 3 s and does not step frames.
		case DRINK : // 飲み物
			if (animTimer >= 3.0f) {
				
				setAction(Action.IDLE);
				resetFrame();
				
			}
			break;
		default :
			// 自動的にモーション開始
			if(animTimer >= 0.5f) {
				
				updateFrameX();
				animTimer = 0;
				
			}
			break;
		
		}
		
	} // eating
	
	public void cooking(long deltaTime) {
		
		// 料理アニメ
		animTimer += deltaTime / 1000.0f;
		if(animTimer >= 0.5f) {
			
			updateFrameX();
			animTimer = 0;
			
		}
		
	} // cooking
	
	/**
	 * Frames step every 0.2 s whatever the action; the action only decides when speaking ends.
	 */
	public void talking(long deltaTime) {
		
		// おしゃべりアニメ
		animTimer += deltaTime / 1000.0f;
		if(animTimer >= 0.2f) {
			
			updateFrameX();
			animTimer = 0;
			
		}
		
		switch(action) {
		
		// Speaking ends after 5 s of changeTimer. IDLE has no end condition, so talking without
		// SPEAKING loops forever.
		case SPEAKING :
			changeTimer += deltaTime / 1000.0f;
			if(changeTimer >= 5.0f) {
				
				setAction(Action.IDLE);
				resetFrame();
				changeTimer = 0;
				
			}
			break;
		case IDLE :
		default :
		
			
			
		} // switch
		
	} // talking
	
	public void feelingWind(long deltaTime) {
		
		// そよ風アニメ
		animTimer += deltaTime / 1000.0f;
		
		switch(action) {
		
		// Each 0.25 s the frame moves with reverseFrameX; the gust ends once the frame index is
		// back at 0.
		case FEEL_WIND :
			if(animTimer >= 0.25f) {
				
				reverseFrameX();
				animTimer = 0;
				
				if(texFrameX == 0) {
					
					setAction(Action.IDLE);
					
				}
				
			}
			break;
		case IDLE :
		default :
			// While idle, animTimer is held at 0 so a gust starts timing from zero.
			animTimer = 0;
			
			// A 1-in-15 chance on each update; at 60 updates per second that is about four starts
			// per second while idle.
			int actionFrequency = new Random().nextInt(15);
			if(actionFrequency == 0) {
				
				setAction(Action.FEEL_WIND);
				
			}
			
			break;
		
		} // switch
		
	} // feelingWind
	
	public void pickingGrapes(long deltaTime) {
		
		// さくぶど
		animTimer += deltaTime / 1000.0f;
		if(animTimer >= 0.3f) {
			
			updateFrameX();
			animTimer = 0;
			
		}
		
	} // pickingGrapes
	
	/**
	 * Frames move with reverseFrameX every 0.2 s.
	 */
	public void bathing(long deltaTime) {
		
		// 前後のフレームを往復
		animTimer += deltaTime / 1000.0f;
		if(animTimer >= 0.2f) {
			
			reverseFrameX();
			animTimer = 0;
			
		}
		
	} // bathing
	
	public void studying(long deltaTime) {
		
		// 勉強アニメ
		animTimer += deltaTime / 1000.0f;
		if(animTimer >= 0.4f) {
			
			updateFrameX();
			animTimer = 0;
			
		}
		
	}
	
	public void moveSideToSide(long deltaTime) {
		
		// vX is treated as a speed magnitude; the flag alone sets the direction, and the distance
		// is divided by Global.ratioX.
		if(isMovingRight) {
				
			x += (vX * deltaTime / 1000.0f / Global.ratioX);
				
		} else {
			
			x -= (vX * deltaTime / 1000.0f / Global.ratioX);
			
		}
		
		// Turns only after the whole sprite is past the edge. Absolute width is used because
		// drawWidth changes sign on each turn. With drawWidth 0.4 and viewLeft -1, the turn
		// happens once x < -1.2.
		if( x + Math.abs(drawWidth) / 2.0f < viewLeft) {
			// 画面の左へ出ていった 右へ戻す
			isMovingRight = true;
			x = viewLeft - (Math.abs(drawWidth) / 2.0f);
			drawWidth = -drawWidth;
			
		} else if( x - Math.abs(drawWidth) / 2.0f > viewRight) {
			// 画面の右へ出ていった 左へ戻す
			isMovingRight = false;
			x = viewRight + (Math.abs(drawWidth) / 2.0f);
			drawWidth = -drawWidth;
		}
		
	} // moveSideToSide
	
	/**
	 * Constant-acceleration kinematics with t in seconds: x += v0·t + ½·a·t², where the 1E06
	 * converts ms² to s².
	 */
	public void moveWave(long deltaTime) {
		
		// 位置の計算には更新前の速度を使う
		float vX_old = vX;
		
		vX += aX * deltaTime / 1000.0f;
		// Uses the velocity from before this step's change, as the kinematics need.
		x += (vX_old * deltaTime / 1000.0f) + (float) (0.5 * aX * deltaTime * deltaTime / 1E06);
		float dY = (vY * deltaTime / 1000.0f) + (float) (aY * 0.5 * deltaTime * deltaTime / 1E06);
		vY += aY * deltaTime / 1000.0f;
		y += dY;
		
		// Flipping aX once vX reaches ±0.02 (±0.01 for vY) makes the speed swing back and forth,
		// so the path sways instead of drifting away.
		if(isMovingRight) {
			
			if(vX >= 0.02f) {
				
				aX = -aX;
				isMovingRight = false;
				
			}
			
		} else {
			
			if(vX <= -0.02f) {
				
				aX = -aX;
				isMovingRight = true;
				
			}
			
		}
		
		if(isMovingUp) {
			
			if(vY >= 0.01f) {
				
				aY = -aY;
				isMovingUp = false;
				
			}
			
		} else {
			
			if(vY <= -0.01f) {
				
				aY = -aY;
				isMovingUp = true;
				
			}
			
		}
		
	} // moveWave
	
	public void sleeping() {
		
		// zzz
		
	}
	
	/**
	 * Has no effect in this class; subclasses map ids to actions.
	 */
	public void changeAction(int id) {
		
		
		
	}
	
	public Action getAction() {
		
		return action;
		
	}
	
	/**
	 * Clears animTimer so the new action's thresholds count from zero; changeTimer and the frame
	 * are left to the caller.
	 */
	public void setAction(Action actionName) {
		
		action = actionName;
		animTimer = 0;
		
	}
}
