/*
 * Shows the app's settings as an Android preference screen and copies each change into further
 * keys of the same SharedPreferences. The activity only hosts the fragment. The fragment loads the
 * preference XML and fills in value and ON/OFF summaries when it is created. While it is resumed
 * it listens for changes and writes derived keys such as "time", "aCostume", "today", "live" and
 * "particle". After any change it raises Global.updateImage so that the drawing side knows to
 * refresh.
 */
package alnorio.y.falllife;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

/**
 * 設定画面用アクティビティ
 */
public class Setting extends Activity{
  /**
   * These strings must match the keys in R.xml.preferences, because findPreference and the change
   * listener look preferences up by them.
   */
  static final String PREF_KEY_TIME_PREFERENCE = "time_preference";
  static final String PREF_KEY_COSTUME_PREFERENCE = "costume_preference";
  static final String PREF_KEY_TIME_TRIAL_PREFERENCE = "time_trial_preference";
  static final String PREF_KEY_COSTUME_TRIAL_PREFERENCE = "costume_trial_preference";
  static final String PREF_KEY_LIVE_PREFERENCE = "live_preference";
  static final String PREF_KEY_PARTICLE_PREFERENCE = "particle_preference";

  // 画面作成時の処理
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // 設定画面作成
    getFragmentManager().beginTransaction().replace(android.R.id.content, new MyPrefFragment()).commit();
  }
  
  // 他画面・アプリへの遷移時の処理
  @Override
  public void onUserLeaveHint() {
      // 他画面・アプリへの遷移時は終了
    finish();
  }
  
  @Override
  public void onStop() {
    super.onStop();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  // 設定画面フラグメント
  public static class MyPrefFragment extends PreferenceFragment implements OnSharedPreferenceChangeListener {
    /**
     * Publishes the fragment's SharedPreferences through Global.prf before anything else, so other
     * code that reads Global.prf sees the store this screen edits. Summaries are painted here
     * because the change listener is not registered until onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Global.prf = getPreferenceManager().getSharedPreferences();
      Global.upgrade = Global.prf.getInt("upgrade", 0); //課金用
      Global.upgrade = 1; //強制　
      // プリファレンス画面のリソースを読み込み
      addPreferencesFromResource(R.xml.preferences);
      // 現在の時間設定を表示
      ListPreference pref = (ListPreference) getPreferenceScreen().findPreference(PREF_KEY_TIME_PREFERENCE);
      // The summary shows the stored value string itself rather than its display entry.
      pref.setSummary(pref.getValue());
      // 現在の服装設定を表示
      pref = (ListPreference) getPreferenceScreen().findPreference(PREF_KEY_COSTUME_PREFERENCE);
      pref.setSummary(pref.getValue());
      // ライブ背景の有無を取得
      CheckBoxPreference lpref = (CheckBoxPreference) getPreferenceScreen().findPreference(PREF_KEY_LIVE_PREFERENCE);
      // パーティクルの有無を取得
      CheckBoxPreference ppref = (CheckBoxPreference) getPreferenceScreen().findPreference(PREF_KEY_PARTICLE_PREFERENCE);
      // ライブ背景の設定を表示
      if (lpref.isChecked()) {
        lpref.setSummary("ON");
        // The particle option can only be toggled while the live background is on; disabling it
        // greys it out but keeps its checked state.
        ppref.setEnabled(true);
      } else {
        lpref.setSummary("OFF");
        ppref.setEnabled(false);
      }
      // パーティクルの設定を表示
      if (ppref.isChecked()) {
        ppref.setSummary("ON");
      } else {
        ppref.setSummary("OFF");
      }
    }
    
    @Override
    public void onResume() {
      super.onResume();
      // Registering here and unregistering in onPause means changes are handled only while the
      // screen is visible, and the fragment is not left as a listener after it leaves.
      getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }
      
    @Override
    public void onPause() {
      super.onPause();
      getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
    
    @Override
    public void onDestroy() {
      super.onDestroy();
    }
    
    /**
     * Runs after the new value is already stored under key, so each branch reads it back and
     * copies it, or something derived from it, into the keys other code reads. The branches are
     * separate ifs, but since the keys differ at most one matches.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // 時間設定の変更があった場合
      if (key.equals(PREF_KEY_TIME_PREFERENCE)) {
        // 変更された時間設定をpreferenceScreenに反映
        Preference pref = findPreference(key);
        pref.setSummary(sharedPreferences.getString(key, "00000000"));
        // 変更された時間設定を保存
        SharedPreferences.Editor editor = getPreferenceManager().getSharedPreferences().edit();
        ListPreference tim = (ListPreference)getPreferenceScreen().findPreference(PREF_KEY_TIME_PREFERENCE);
        editor.putString("time", tim.getValue());
        // commit writes synchronously and may call this listener again for "time"; that key
        // matches no branch, so the nested call only sets the update flag.
        editor.commit();
      }
      
      // 服装設定の変更があった場合
      if (key.equals(PREF_KEY_COSTUME_PREFERENCE)) {
        // 変更された服装設定をpreferenceScreenに反映
        Preference pref = findPreference(key);
        pref.setSummary(sharedPreferences.getString(key, "00000000"));
        // 変更された服装設定を保存
        // 変更された服装設定を読み込み
        SharedPreferences.Editor editor = getPreferenceManager().getSharedPreferences().edit();
        ListPreference cos = (ListPreference)getPreferenceScreen().findPreference(PREF_KEY_COSTUME_PREFERENCE);
        // Stores the position of the chosen value in the list's values; for example the third
        // value gives 2, and a value that is not in the list gives -1.
        int costumeIndex = cos.findIndexOfValue(cos.getValue());
        editor.putInt("aCostume", costumeIndex);
        // 今日のステージ進行数=0にする
        editor.putInt("today", 0);
        // エディタを更新
        editor.commit();
      }
      
      // 時間設定（トライアル用）の変更があった場合
      if (key.equals(PREF_KEY_TIME_TRIAL_PREFERENCE)) {
        // 変更された時間設定をpreferenceScreenに反映
        Preference pref = findPreference(key);
        pref.setSummary(sharedPreferences.getString(key, "00000000"));
        // 変更された時間設定を保存
        SharedPreferences.Editor editor = getPreferenceManager().getSharedPreferences().edit();
        ListPreference tim = (ListPreference)getPreferenceScreen().findPreference(PREF_KEY_TIME_TRIAL_PREFERENCE);
        // The trial list writes the same "time" key, so the stored time follows whichever of the
        // two lists was changed last.
        editor.putString("time", tim.getValue());
        editor.commit();
      }
      
      // ライブ背景の有無設定が変更された場合
      if (key.equals(PREF_KEY_LIVE_PREFERENCE)) {
        // 変更された設定を保存
        SharedPreferences.Editor editor = getPreferenceManager().getSharedPreferences().edit();
        CheckBoxPreference lpref = (CheckBoxPreference) getPreferenceScreen().findPreference(PREF_KEY_LIVE_PREFERENCE);
        CheckBoxPreference ppref = (CheckBoxPreference) getPreferenceScreen().findPreference(PREF_KEY_PARTICLE_PREFERENCE);
        // Copies the checkbox into "live" and applies the same summary and particle-enable rule as
        // onCreate, so the screen stays consistent without reloading.
        if (lpref.isChecked()) {
          lpref.setSummary("ON");
          editor.putBoolean("live", true);
          ppref.setEnabled(true);
        } else {
          lpref.setSummary("OFF");
          editor.putBoolean("live", false);
          ppref.setEnabled(false);
        }
        // エディタを更新
        editor.commit();
      }
      
      // パーティクルの有無設定が変更された場合
      if (key.equals(PREF_KEY_PARTICLE_PREFERENCE)) {
        // 変更された設定を保存
        SharedPreferences.Editor editor = getPreferenceManager().getSharedPreferences().edit();
        CheckBoxPreference ppref = (CheckBoxPreference) getPreferenceScreen().findPreference(PREF_KEY_PARTICLE_PREFERENCE);
        // Copies the particle checkbox into "particle"; this branch is only reachable while live
        // is on, because the checkbox is disabled otherwise.
        if (ppref.isChecked()) {
          ppref.setSummary("ON");
          editor.putBoolean("particle", true);
        } else {
          ppref.setSummary("OFF");
          editor.putBoolean("particle", false);
        }
        // エディタを更新
        editor.commit();
      }
      // Runs for every key, including the copied keys written above and any key this fragment does
      // not handle, so any change asks the renderer to reload.
      Global.updateImage = true;

    }
  }
}
