/*
 * Builds one scene for a given hour and mode: four background layers, two characters and three
 * particle systems, then drives them each frame. update advances only objects whose texture is
 * loaded and which are live. touch passes a tap that lands inside a character's box to that
 * character and to three of the background layers. draw gathers the loaded objects, sorts them,
 * and renders each inside its own pushed matrix. The hour given at construction is kept and reused
 * for every touch reaction.
 */
package alnorio.y.falllife;

import android.content.Context;
import android.util.Log;

import alnorio.y.falllife.background.BackGround;
import alnorio.y.falllife.background.ForeBack;
import alnorio.y.falllife.background.MainBack;
import alnorio.y.falllife.background.Sky;
import alnorio.y.falllife.background.WaterFall;
import alnorio.y.falllife.character.Ayame;
import alnorio.y.falllife.character.Sub;
import alnorio.y.falllife.particle.Leaf;
import alnorio.y.falllife.particle.Particle;
import alnorio.y.falllife.particle.SplashWater;
import alnorio.y.falllife.particle.Steam;

import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

public class RenderManager {
    // ログ送信用
    public static void log(String msg){
        // Every message carries the app's fixed log tag and a class prefix, so logcat output can
        // be filtered by either.
        Log.d("ミニキャラの秋", "#RenderManager : " + msg);
    }

    /**
     * Hour passed to the constructor; touch hands this same value to changeAction, so reactions
     * match the hour the scene was built for.
     */
    private int currentHour;
    public alnorio.y.falllife.character.Character[] characters;
    public BackGround background;
    public BackGround foreground;
    public BackGround waterFall;
    public BackGround sky;
    private Particle leaf;
    private Particle water;
    private Particle steam;

    public RenderManager(Context context, GL10 gl, int hour, int mode) {
        this.currentHour = hour;

        this.background = new MainBack(context, gl, hour);  // 背景
        this.foreground = new ForeBack(context, gl, hour);  // 左前石垣
        this.waterFall = new WaterFall(context, gl, hour);  // 2番目の滝
        this.sky = new Sky(context, gl, hour);              // 空

        // The array has a fixed length of two, and update, touch and draw all loop over it, so
        // adding a character means growing this array and filling the new slot.
        this.characters = new alnorio.y.falllife.character.Character[2];     // キャラ2人分
        this.characters[0] = new Ayame(context, gl, hour, mode);
        this.characters[1] = new Sub(context, gl, hour, mode);

        this.leaf = new Leaf(context, gl, hour);
        this.water = new SplashWater(context, gl, hour);
        this.steam = new Steam(context, gl, hour);
    }

    // 一定間隔での更新を行う
    public void update(long interval){

        // キャラの更新
        for (int i = 0; i < this.characters.length; i++) {
            // A null textureMatrix is treated as not loaded, so such characters are skipped here
            // just like ones whose isLive is false.
            if (this.characters[i].textureMatrix != null && this.characters[i].isLive) {
                this.characters[i].update(interval);
            }
        }

        // 背景の更新
        if (this.background.isLive) this.background.update(interval);

        // 左側の更新
        if (this.foreground.textureMatrix != null && this.foreground.isLive) {
            this.foreground.update(interval);
        }

        // 2番目の滝の更新
        if (this.waterFall.textureMatrix != null && this.waterFall.isLive) {
            this.waterFall.update(interval);
        }

        // 空の更新
        if (this.sky.textureMatrix != null && this.sky.isLive) {
            this.sky.update(interval);
        }

        // 葉の更新
        if (this.leaf.texture != 0 && this.leaf.isLive) {
            // The loop walks the whole capacity and updates only active slots, so inactive
            // particles keep their last state until something reactivates them.
            for (int i=0; i<this.leaf.capacity; i++) {
                if (this.leaf.particles[i].isActive) {
                    this.leaf.particles[i].update(interval);
                }
            }
        }

        // 水の更新
        if (this.water.texture != 0 && this.water.isLive) {
            for (int i=0; i<this.water.capacity; i++) {
                if (this.water.particles[i].isActive) {
                    this.water.particles[i].update(interval);
                }
            }
        }

        // 湯気の更新
        if (this.steam.texture != 0 && this.steam.isLive) {
            for (int i=0; i<this.steam.capacity; i++) {
                if (this.steam.particles[i].isActive) {
                    this.steam.particles[i].update(interval);
                }
            }
        }
    }

    // 画面タッチ時の処理
    public void touch(float touchX, float touchY) {
        for (alnorio.y.falllife.character.Character character : characters) {
            // ミニキャラのテクスチャがある時だけ、タッチ判定処理をする
            if (character.textureMatrix != null) {
                // キャラクタの領域を簡易的な矩形で指定してイベント判定を行う
                if (touchX > character.x - character.drawWidth / 2.0f
                        && touchX < character.x + character.drawWidth / 2.0f
                        && touchY > character.y - character.drawHeight / 2.0f
                        && touchY < character.y + character.drawHeight / 2.0f
                ) {
                    // One hit triggers four reactions, and waterFall is not among them. If both
                    // characters' boxes contain the tap, the background, foreground and sky
                    // reactions run once for each character hit.
                    character.changeAction(currentHour);
                    background.changeAction(currentHour);
                    foreground.changeAction(currentHour);
                    sky.changeAction(currentHour);
                }
            }
        }
    }

    /**
     * テクスチャを重なり順に描画する
     * @param gl GL10
     */
    public void draw(GL10 gl) {

        // テクスチャ群をまとめる
        ArrayList<Texture> textures = new ArrayList<>();
        // Only texture presence is checked here, unlike in update, so objects whose isLive is
        // false are still drawn.
        if (this.background.textureMatrix != null) {
            textures.add(background);
        }
        if (this.foreground.textureMatrix != null)
            textures.add(foreground);

        if (this.waterFall.textureMatrix != null)
            textures.add(waterFall);

        if (this.sky.textureMatrix != null)
            textures.add(sky);
        for (int i = 0; i < this.characters.length; i++) {
            if (this.characters[i].textureMatrix != null)
                textures.add(this.characters[i]);
        }

        if (this.leaf.texture != 0)
            textures.add(this.leaf);

        if (this.water.texture != 0)
            textures.add(water);

        if (this.steam.texture != 0)
            textures.add(steam);

        // テクスチャごとの重なりを設定する
        Collections.sort(textures);

        // かきかきしましょうね
        for (Texture texture: textures) {
            // Push and pop keep each texture's rotation about the z axis from carrying into the
            // next texture. The order in which textures are drawn follows the sort by Texture's
            // natural ordering above.
            gl.glPushMatrix();
            gl.glRotatef(texture.angle, 0.0f, 0.0f, 1.0f);
            texture.draw(gl);
            gl.glPopMatrix();
        }
    }
}
