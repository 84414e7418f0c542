/*
 * Runs a nine-cell star-versus-heart board screen, either against the computer move from
 * TicTacToe5 or for two players taking turns on one device. onCreate looks up the views and reads
 * stored settings in InitOthers, which also builds the board and starts the first game. It then
 * fills the score labels and loads a banner ad. Each cell click goes through ButtonClickListener,
 * which places marks with setMove, asks TicTacToe5 for the result and, when a game ends, draws the
 * winning line, updates the win counts kept in PreferenceManager, and schedules the result dialog
 * and the next startNewGame on Handler delays. The shared mGameOver flag blocks clicks from the
 * end of a game until that delayed reset runs, and the result dialogs can open a larger board
 * through GetLevelopens and OpenLevel.
 */
package board.tictactoe.glow.lite.screenviews;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import board.tictactoe.glow.lite.Five_Cross_Five.Activity_Game_Five;
import board.tictactoe.glow.lite.Four_Cross_four.Activity_Game_Four;
import board.tictactoe.glow.lite.R;
import board.tictactoe.glow.lite.Seven_Cross_Seven.Activity_Game_Seven;
import board.tictactoe.glow.lite.Six_Cross_Six.Activity_Game_Six;
import board.tictactoe.glow.lite.Three_Cross_Three.Activity_Game_Three;
import board.tictactoe.glow.lite.adManager.AdsProviders.AdmobAdManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.AppNextAdsManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.FacebookAdsManager;
import board.tictactoe.glow.lite.adManager.Events.AdEventListener;
import board.tictactoe.glow.lite.adManager.utils.Constant;
import board.tictactoe.glow.lite.adManager.utils.Utils;
import board.tictactoe.glow.lite.utils.PreferenceManager;
import board.tictactoe.glow.lite.utils.SoundManager;
import board.tictactoe.glow.lite.Three_Cross_Three.TicTacToe5;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

/**
 * Activity for one board session; as a View.OnClickListener it handles only the back and settings
 * buttons, while each board cell gets its own ButtonClickListener from startNewGame.
 */
public class Screen_Game extends Activity implements View.OnClickListener
{
	SoundManager mSoundManager;
	ImageButton bt_back, bt_setting;
	/**
	 * One view per board cell. Index i is the location handed to mGame.setMove, and a cell's
	 * enabled state tracks whether it is still free, since setMove disables it and startNewGame
	 * re-enables it.
	 */
	private ImageView[] mBoardButtons;
	TextView fplaye_score, spplayer_score;
	TextView txtuserone, txtusertwo;
	/**
	 * first to sixth, together with left and right, are the eight win-line overlays, one for each
	 * winLine value 1 to 8 read in the click handler.
	 */
	RelativeLayout maingame , first , second , third , forth , fifth , sixth;

	private TicTacToe5 mGame;
	/**
	 * Delay in milliseconds before the '0' mark animates in setMove; it stays 0 unless onCreate
	 * sees Screen_Home.IsSingle and sets it to 500.
	 */
	public  int DelayTime = 0;
	/**
	 * Flipped on every startNewGame call; in single-player mode the flip also sets gametie to
	 * false or rndval to true, depending on its direction.
	 */
	private boolean mPlayerOneFirst = true;
	/**
	 * mIsPlayerOneTurn matters only in two-player mode, where it decides whether the next click
	 * places 'X' or '0'.
	 */
	private boolean mIsSinglePlayer = false, mIsPlayerOneTurn = true;
	/**
	 * Set as soon as a game ends and cleared only by startNewGame, so clicks made while the
	 * end-of-game callbacks are still pending do nothing.
	 */
	private boolean mGameOver = false;
	/**
	 * Default names sent as the "name" and "oppo" extras when OpenLevel starts the next board
	 * activity.
	 */
	String name = "You", oppo = "Computer";
	/**
	 * These flags are static, so they live beyond this activity and are seen by any instance:
	 * WinIs is set when the star side wins, rndval is set before each computer move, and gametie
	 * gates the delayed heart animation in setMove.
	 */
	public static boolean WinIs; 
	public static boolean rndval = true;
	public static boolean gametie;
	int pos, pos1, pos2, score1, score;
	int swin, fwin, gameCount;
	boolean GameType;
	ImageView img_turn_heart,img_turn_star;
	/**
	 * Read from PreferenceManager in InitOthers; they choose the label order in Instalization and
	 * the branch in the click handler that skips placing marks.
	 */
	Boolean store, single_store;
	int maintainvar, maintainvar_forSingle;
    ImageView left,right;
	int rating_count;
	/**
	 * The blink animation shared by all eight win-line views; startNewGame clears it from each of
	 * them.
	 */
	Animation lineAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The views are found before InitOthers, because its startNewGame call touches the turn
		// images and line views. InitOthers runs before Instalization, which reads store and
		// maintainvar. Instalization runs before SetScore, which writes into the score labels that
		// Instalization finds.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_game);

		// Read once and cached. It is passed to startNewGame as isSinglePlayer, so true means the
		// computer answers each move.
		GameType = PreferenceManager.GetGameType();

		lineAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink_animation);

		left = findViewById(R.id.ss);
		right=findViewById(R.id.right_ss);
		first = findViewById(R.id.first_line);
		second = findViewById(R.id.second_line);
		third = findViewById(R.id.third_line);
		forth = findViewById(R.id.forth_line);
		fifth = findViewById(R.id.fifth_line);
		sixth = findViewById(R.id.sixth_line);

		txtuserone=findViewById(R.id.txt_userone);
		txtusertwo=findViewById(R.id.txt_usertwo);

		// Only the player labels follow Screen_Home.IsSinglePlayer; the game logic follows
		// GameType.
		if(Screen_Home.IsSinglePlayer)
		{
			txtuserone.setText("You");
			txtusertwo.setText("Computer");
		}
		else
		{
			txtuserone.setText("One Player");
			txtusertwo.setText("Two Player");	
		}
		img_turn_heart=findViewById(R.id.turn_heart);
		img_turn_star=findViewById(R.id.turn_star);

		InitOthers();
		Instalization();
		// Debug log only; nextInt(2) yields 0 or 1.
		Log.e("newactvitiy", "newactivity"+new Random().nextInt(2));

		// DelayTime only affects setMove animations, so setting it after InitOthers has already
		// started the game still applies to the first computer move.
		if(Screen_Home.IsSingle)
		{
			DelayTime=500;
		}

		SetScore();
		// The restart button asks for confirmation before clearing the board.
		btn_restarts=findViewById(R.id.btn_restarts);
		btn_restarts.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				GameRestartLevel();
			}
		});
		// Runs last so that any failure inside it, which is caught there, cannot stop the board
		// from being set up.
		showBannerAd();
	}
	/**
	 * Confirmation dialog for a manual restart. It is not cancelable, so only its two buttons
	 * close it. "Yes" starts a new game with the cached GameType and leaves the win counts
	 * unchanged.
	 */
	public void GameRestartLevel() 
	{
		final Dialog dialog = new Dialog(this, R.style.GdxTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
		dialogColor.setAlpha(100);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(dialogColor);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.dialog_restartlevel);
		RelativeLayout relexit = dialog.findViewById(R.id.relexits);
		overrideFonts(getApplicationContext(), relexit);
		TextView no = dialog.findViewById(R.id.txt_no);
		TextView yes = dialog.findViewById(R.id.txt_yes);

		no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dialog.dismiss();
			}
		});
		yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dialog.dismiss();
				startNewGame(GameType);
			}
		});
		// Showing a dialog for an activity that is finishing can throw a window token error, so
		// the show is skipped in that case.
		if (!isFinishing())
			dialog.show();
	}
	ImageView btn_restarts;
	/**
	 * Show the banner ad of the configured ad platform
	 */
	private void showBannerAd()
	{
		final RelativeLayout relBannerAdContainer = findViewById(R.id.adView);
		// The container starts hidden and is made visible only from onAdLoaded, so a failed or
		// missing ad never leaves an empty slot.
		relBannerAdContainer.setVisibility(View.GONE);
		try
		{
			String type = PreferenceManager.getInstance().getString("ads_plat_form");
			if (type != null && !TextUtils.isEmpty(type))
			{
				if (type.equalsIgnoreCase("Admob"))
				{
					// Each provider also needs its config object in Constant; when that is null,
					// no request is made and the container stays gone.
					if (Constant.googleAd != null)
					{
						new AdmobAdManager(this).LoadBanner(this, relBannerAdContainer, Constant.googleAd.getBanner_id(), new AdEventListener()
						{
							@Override
							public void onAdLoaded()
							{
								relBannerAdContainer.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadError(String errorCode)
							{
								Log.e("errorCode---->", "onLoadError: " + errorCode);
								relBannerAdContainer.setVisibility(View.GONE);
							}

							@Override
							public void onAdClosed()
							{

							}
						});
					}
				}
				else if (type.equalsIgnoreCase("Facebook"))
				{
					if (Constant.facebookAd != null)
					{
						new FacebookAdsManager(this).LoadBannerAd(this, relBannerAdContainer, Constant.facebookAd.getBanner_id(), new AdEventListener()
						{
							@Override
							public void onAdLoaded()
							{
								relBannerAdContainer.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadError(String errorCode)
							{
								Log.e("errorCode---->", "onLoadError: " + errorCode);
								relBannerAdContainer.setVisibility(View.GONE);
							}

							@Override
							public void onAdClosed()
							{

							}
						});
					}
				}
				else if (type.equalsIgnoreCase("Appnext"))
				{
					if (Constant.appnextAd != null)
					{
						new AppNextAdsManager(this).LoadBannerAd(this, relBannerAdContainer, Constant.appnextAd.getBanner_id(), new AdEventListener()
						{
							@Override
							public void onAdLoaded()
							{
								relBannerAdContainer.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadError(String errorCode)
							{
								Log.e("errorCode---->", "onLoadError: " + errorCode);
								relBannerAdContainer.setVisibility(View.GONE);

							}

							@Override
							public void onAdClosed()
							{

							}
						});
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any exception while choosing or requesting the banner is printed and leaves the
			// container hidden.
			e.printStackTrace();
		}
	}
	/**
	 * Wires the back and settings buttons to this activity's onClick, finds the score labels and
	 * applies the font. It depends on the fields filled by InitOthers.
	 */
	public void Instalization() {
		maingame = findViewById(R.id.main_gameview);
		bt_back = findViewById(R.id.bt_backs);
		bt_setting = findViewById(R.id.bt_settings);

		bt_back.setOnClickListener(this);
		bt_setting.setOnClickListener(this);

		// This instance is kept, but the sound calls elsewhere in this class go through static
		// SoundManager methods.
		mSoundManager = new SoundManager(getApplicationContext());

		fplaye_score=findViewById(R.id.f_player_score);
		spplayer_score=findViewById(R.id.s_player_score);

		// Chooses which of swin and fwin goes on which label: maintainvar equal to 1 pairs with
		// store, and otherwise maintainvar_forSingle equal to 2 pairs with single_store. If none
		// match, the labels keep their layout text. In onCreate, SetScore overwrites both labels
		// right after this.
		if(store==true&&maintainvar==1)
		{
			fplaye_score.setText(swin+"");
			spplayer_score.setText(fwin+"");
		}
		else if(store==false&&maintainvar==1)
		{
			fplaye_score.setText(fwin+"");
			spplayer_score.setText(swin+"");
		}
		else if(maintainvar_forSingle==2&&single_store == true)
		{
			fplaye_score.setText(swin+"");
			spplayer_score.setText(fwin+"");
		}
		else if(maintainvar_forSingle==2&&single_store == false)
		{
			fplaye_score.setText(fwin+"");
			spplayer_score.setText(swin+"");
		}

    overrideFonts(getApplicationContext(), maingame);

	}
	
	/**
	 * Resets both win counts to 0 each time the screen is created, so the tallies raised in the
	 * win branches count from this visit. The labels then show ": " followed by the stored value,
	 * or 0 for anything zero or below.
	 */
	public void SetScore() {
		PreferenceManager.PUT_HEART_WIN(0);
		PreferenceManager.PUT_STAR_WIN(0);
		if(PreferenceManager.GET_HEART_WIN()<=0)
			fplaye_score.setText(": "+0);
		else
			fplaye_score.setText(": "+PreferenceManager.GET_HEART_WIN());

		if(PreferenceManager.GET_STAR_WIN()<=0)
			spplayer_score.setText(": "+0);
		else
			spplayer_score.setText(": "+PreferenceManager.GET_STAR_WIN());
	}

	/**
	 * Loads the saved settings into fields, creates the game engine, binds the nine cell views and
	 * starts the first game. It must run after the line views and turn images are found.
	 */
	public void InitOthers() {
		pos=PreferenceManager.getPosition();
		pos1=PreferenceManager.getPositionFor_TwoPlayer();
		pos2=PreferenceManager.getPositionFor_Second();
		// store and single_store are Boolean objects that Instalization and the click handler
		// compare with true and false.
		store=PreferenceManager.getbool();
		maintainvar=PreferenceManager.getbool_maintainvar();
		maintainvar_forSingle=PreferenceManager.getbool_maintainvarFor_singlePlayer();
		single_store=PreferenceManager.getboolFor_singlePlayer();

		mGame = new TicTacToe5(getApplicationContext());
		// The array length comes from TicTacToe5, but exactly nine slots are filled below.
		// startNewGame dereferences every slot, so getBOARD_SIZE() has to be 9: a smaller size
		// throws here, and a larger one leaves null slots that throw there.
		mBoardButtons = new ImageView[TicTacToe5.getBOARD_SIZE()];

			// The cells are bound in the order of their ids, top_left1 through bottom_right1, and
			// that index is the location used by ButtonClickListener and setMove.
			mBoardButtons[0] = findViewById(R.id.top_left1);
			mBoardButtons[1] = findViewById(R.id.top_center1);
			mBoardButtons[2] = findViewById(R.id.top_right1);
			mBoardButtons[3] = findViewById(R.id.mid_left1);
			mBoardButtons[4] = findViewById(R.id.mid_center1);
			mBoardButtons[5] = findViewById(R.id.mid_right1);
			mBoardButtons[6] = findViewById(R.id.bottom_left1);
			mBoardButtons[7] = findViewById(R.id.bottom_center1);
			mBoardButtons[8] = findViewById(R.id.bottom_right1);

		// Starts the first game with the cached GameType, so a fresh listener is on every cell
		// before any click can arrive.
		startNewGame(GameType);
	}

	// Set up the game board.
	private void startNewGame(boolean isSinglePlayer) 
	{
		// Both turn indicators return to their normal images, since setMove darkens one of them
		// after each mark.
		img_turn_star.setBackgroundResource(R.drawable.star);
		img_turn_heart.setBackgroundResource(R.drawable.heart);
		// This only stops the blinking. Hiding the line views is done by the 3000 ms callbacks in
		// the click handler before they call this method.
		forth.clearAnimation();
		fifth.clearAnimation();
		sixth.clearAnimation();
		first.clearAnimation();
		second.clearAnimation();
		left.clearAnimation();
		right.clearAnimation();
		third.clearAnimation();
		this.mIsSinglePlayer = isSinglePlayer;

		// The engine is cleared before the cells are reopened, so the first click always lands on
		// an empty board.
		mGame.clearBoard();

		// Every game gets a new listener on every cell, and setEnabled(true) reopens cells that
		// setMove disabled in the last game.
		for (int i = 0; i < mBoardButtons.length; i++)
		{
			mBoardButtons[i].setEnabled(true);
			mBoardButtons[i].setOnClickListener(new ButtonClickListener(i));
			mBoardButtons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.borders));
		}
		// Worked trace in single-player mode: a first call with mPlayerOneFirst true sets gametie
		// false and flips to false; the next call sets rndval true and flips back. In two-player
		// mode the flag just toggles.
		if (mIsSinglePlayer) {
			if (mPlayerOneFirst) {
				gametie = false;
				mPlayerOneFirst = false;
			} else {
				rndval = true;
				mPlayerOneFirst = true;
			}
		} else
			mPlayerOneFirst = !mPlayerOneFirst;
		// Clicks are accepted again only from this point.
		mGameOver = false;
	}

	// Handles clicks on the game board buttons.
	private class ButtonClickListener implements View.OnClickListener 
	{
		/**
		 * Cell index fixed when the listener is created; startNewGame makes one listener per
		 * index.
		 */
		int location;

		public ButtonClickListener(int location1) {
			location = location1;
		}

		@Override
		public void onClick(View view) {
			// Both guards must pass: the game is not over and this cell is still free. A disabled
			// cell means setMove already marked it.
			if (!mGameOver) {
				if (mBoardButtons[location].isEnabled()) {
					if (mIsSinglePlayer) {
						// When maintainvar_forSingle is 2 and single_store is true, neither side's
						// mark is placed, but checkForWinner and getComputerMove still run.
						if(maintainvar_forSingle==2 && single_store==true)
						{

						}
						else
						setMove('X', location);
						// The computer moves only if the player's move left no result, so a
						// winning or tying 'X' ends the game at once.
						int winner = mGame.checkForWinner();
						if (winner == 0) {
							rndval = true;
							int move = mGame.getComputerMove();
							if(maintainvar_forSingle==2 && single_store==true)
							{

							}
							else
							setMove('0', move);
							winner = mGame.checkForWinner();
						}
						// The result codes from checkForWinner are read as 0 for no result, 1 for
						// a tie, 2 for a star ('X') win, and any other value for a heart win.
						if (winner == 0) 
						{
							// No result yet, the game goes on.
						}else if (winner == 1) 
						{
							// Tie in single-player mode. The dialog opens 300 ms later and the
							// board is reset by the delayed startNewGame call below. mGameOver is
							// set right away, so clicks made while those callbacks wait are
							// ignored.
							new Handler().postDelayed(new Runnable()
							{

								@Override
								public void run()
								{
									// gameCount is raised only in single-player endings; the
									// two-player branches below never change it.
									gameCount=PreferenceManager.getgameCount()+1;
									PreferenceManager.putgameCount(gameCount);
									GameTies();
								}
							}, 300);
							
							mGameOver = true;
							
							// The board resets 1500 ms after the tie, behind the tie dialog that
							// opened at 300 ms.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									startNewGame(mIsSinglePlayer);								}
							},1500);
							
						} else if (winner == 2)
						{
							// winLine is read now and kept final, so the delayed runnable draws
							// the line of this win even if the stored value changes later.
							final int winLine = PreferenceManager.getWinLine();
							new Handler().postDelayed(new Runnable() 
							{
								@Override
								public void run() 
								{

									// The mapping is: 1 to 3 give the horizontal views forth,
									// fifth and sixth; 4 to 6 give the vertical views first,
									// second and third; 7 gives left and 8 gives right, the
									// diagonals. Any other value shows no line. Every other line
									// view is hidden, so only one is visible at a time.
									if(winLine==1){
										forth.setBackgroundResource(R.drawable.win_line_hor_star);
										forth.setVisibility(View.VISIBLE);
										forth.startAnimation(lineAnimation);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==2){
										fifth.setBackgroundResource(R.drawable.win_line_hor_star);
										fifth.setVisibility(View.VISIBLE);
										fifth.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==3){
										sixth.setBackgroundResource(R.drawable.win_line_hor_star);
										sixth.setVisibility(View.VISIBLE);
										sixth.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==4){
										first.setBackgroundResource(R.drawable.win_line_ver_star);
										first.setVisibility(View.VISIBLE);
										first.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==5){
										second.setBackgroundResource(R.drawable.win_line_ver_star);
										second.setVisibility(View.VISIBLE);
										second.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==6){
										third.setBackgroundResource(R.drawable.win_line_ver_star);
										third.setVisibility(View.VISIBLE);
										third.setVisibility(View.VISIBLE);
										third.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==7){
										left.setBackgroundResource(R.drawable.win_line_left_diagonla_star);
										left.setVisibility(View.VISIBLE);
										left.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==8){
										right.setBackgroundResource(R.drawable.win_line_right_diagonla_star);
										right.setVisibility(View.VISIBLE);
										right.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									
								}
								
							},1000);
							
							
							// This text is overwritten a few lines down with the stored star
							// count.
							fplaye_score.setText(Integer.toString(fwin));
							// These two flags tell GameLevelWin which result to show, and they are
							// written before its delayed call runs.
							PreferenceManager.PUTSTARWIN(true);
							PreferenceManager.PUTHEARTWIN(false);
							mGameOver = true;
							// Read, add one, write back: a stored count of 2 becomes 3, and both
							// labels are then refreshed from storage.
							PreferenceManager.PUT_STAR_WIN(PreferenceManager.GET_STAR_WIN()+1);
							fplaye_score.setText(": "+PreferenceManager.GET_STAR_WIN());
							spplayer_score.setText(": "+PreferenceManager.GET_HEART_WIN());
		
							// GameLevelWin waits another 1500 ms itself, so the result dialog
							// appears about 1900 ms after the winning click.
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									gameCount=PreferenceManager.getgameCount()+1;
									PreferenceManager.putgameCount(gameCount);
									GameLevelWin();
								}
							}, 400);
							
							// At 3000 ms all eight line views are hidden and a new game starts; by
							// then the dialog opened at about 1900 ms sits over the board.
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
								       first.setVisibility(RelativeLayout.INVISIBLE);
								        second.setVisibility(RelativeLayout.INVISIBLE);
								        third.setVisibility(RelativeLayout.INVISIBLE);
								        forth.setVisibility(RelativeLayout.INVISIBLE);
								        fifth.setVisibility(RelativeLayout.INVISIBLE);
								        sixth.setVisibility(RelativeLayout.INVISIBLE);
								        left.setVisibility(RelativeLayout.INVISIBLE);
								 		right.setVisibility(RelativeLayout.INVISIBLE);
								        startNewGame(mIsSinglePlayer);
								}
							}, 3000);
						} 
						else 
						{
							// This branch covers a heart (computer) win. Its line views only
							// change visibility and are given no background here, so each one
							// shows whatever background it already has.
							final int winLine = PreferenceManager.getWinLine();
							new Handler().postDelayed(new Runnable() 
							{
								@Override
								public void run() 
								{
									// With DelayTime at 500, the computer's last heart frame lands
									// at 820 ms, before this line appears at 1000 ms.
									if(winLine==1){
										forth.setVisibility(View.VISIBLE);
										forth.startAnimation(lineAnimation);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==2){
										
										fifth.setVisibility(View.VISIBLE);
										fifth.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==3){
										
										sixth.setVisibility(View.VISIBLE);
										sixth.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==4){
										
										first.setVisibility(View.VISIBLE);
										first.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==5){
										
										second.setVisibility(View.VISIBLE);
										second.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==6){
										
										third.setVisibility(View.VISIBLE);
										third.setVisibility(View.VISIBLE);
										third.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==7){
										
										left.setVisibility(View.VISIBLE);
										left.setVisibility(View.VISIBLE);
										left.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										right.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										
									}
									else if(winLine==8){
										
										right.setVisibility(View.VISIBLE);
										right.startAnimation(lineAnimation);
										forth.setVisibility(RelativeLayout.INVISIBLE);
										fifth.setVisibility(RelativeLayout.INVISIBLE);
										sixth.setVisibility(RelativeLayout.INVISIBLE);
										first.setVisibility(RelativeLayout.INVISIBLE);
										third.setVisibility(RelativeLayout.INVISIBLE);
										left.setVisibility(RelativeLayout.INVISIBLE);
										second.setVisibility(RelativeLayout.INVISIBLE);
										
									}
								}
							},1000);
							// Overwritten a few lines down with the stored heart count.
							spplayer_score.setText(swin+"");
							PreferenceManager.PUTHEARTWIN(true);
							PreferenceManager.PUTSTARWIN(false);
							mGameOver = true;
							PreferenceManager.PUT_HEART_WIN(PreferenceManager.GET_HEART_WIN()+1);
							fplaye_score.setText(": "+PreferenceManager.GET_STAR_WIN());
							spplayer_score.setText(": "+PreferenceManager.GET_HEART_WIN());
							// Same timing as the star win: the dialog appears at about 1900 ms and
							// the board resets at 3000 ms.
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									gameCount=PreferenceManager.getgameCount()+1;
									PreferenceManager.putgameCount(gameCount);
									GameLevelWin();
								}
							}, 400);
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									 first.setVisibility(RelativeLayout.INVISIBLE);
								        second.setVisibility(RelativeLayout.INVISIBLE);
								        third.setVisibility(RelativeLayout.INVISIBLE);
								        forth.setVisibility(RelativeLayout.INVISIBLE);
								        fifth.setVisibility(RelativeLayout.INVISIBLE);
								        sixth.setVisibility(RelativeLayout.INVISIBLE);
								        left.setVisibility(RelativeLayout.INVISIBLE);
								 		right.setVisibility(RelativeLayout.INVISIBLE);
									
									startNewGame(mIsSinglePlayer);
								}
							}, 3000);
						}
					} 
					else 
					{
						// In two-player mode the current turn decides the mark: the first player
						// places 'X' and the second places '0'.
						if (mIsPlayerOneTurn)
						{
							setMove('X', location);
						} 
						else 
						{
							setMove('0', location);
						}

						// Checked once per click, since there is no computer reply in this mode.
						int winner = mGame.checkForWinner();
						if (winner == 0) 
						{
							// The turn passes only when the game goes on. After a tie it is left
							// unchanged, so whoever placed the last mark also opens the next game.
							mIsPlayerOneTurn = !mIsPlayerOneTurn;
						}
						else if (winner == 1) 
						{
							// Two-player tie timing: the dialog opens at 200 ms and the board
							// resets at 4000 ms. Neither gameCount nor the win counts change.
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									
									GameTies();

								}
							}, 200);
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									startNewGame(mIsSinglePlayer);
								}
							}, 4000);
							mGameOver = true;
						} 
						else if (winner == 2) 
						{
							// Unlike single-player mode, the winning line is drawn at once, since
							// there is no computer move animating in.
							final int winLine= PreferenceManager.getWinLine();
							if(winLine==1){
								forth.setBackgroundResource(R.drawable.win_line_hor_star);
								forth.setVisibility(View.VISIBLE);
								forth.startAnimation(lineAnimation);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==2){
								fifth.setBackgroundResource(R.drawable.win_line_hor_star);
								fifth.setVisibility(View.VISIBLE);
								fifth.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==3){
								sixth.setBackgroundResource(R.drawable.win_line_hor_star);
								sixth.setVisibility(View.VISIBLE);
								sixth.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==4){
								first.setBackgroundResource(R.drawable.win_line_ver_star);
								first.setVisibility(View.VISIBLE);
								first.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==5){
								second.setBackgroundResource(R.drawable.win_line_ver_star);
								second.setVisibility(View.VISIBLE);
								second.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==6){
								third.setBackgroundResource(R.drawable.win_line_ver_star);
								third.setVisibility(View.VISIBLE);
								third.setVisibility(View.VISIBLE);
								third.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==7){
								left.setBackgroundResource(R.drawable.win_line_left_diagonla_star);
								left.setVisibility(View.VISIBLE);
								left.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==8){
								right.setBackgroundResource(R.drawable.win_line_right_diagonla_star);
								right.setVisibility(View.VISIBLE);
								right.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							
							// The score field is stored and shown here; the label is overwritten
							// below with the stored star count.
							PreferenceManager.putWins(score);
							fplaye_score.setText(" :" + score);
							PreferenceManager.PUTSTARWIN(true);
							PreferenceManager.PUTHEARTWIN(false);
							mGameOver = true;
							// After a star win the heart side opens the next game; after a heart
							// win, set below, the star side opens.
							mIsPlayerOneTurn = false;
							PreferenceManager.PUT_STAR_WIN(PreferenceManager.GET_STAR_WIN()+1);
							fplaye_score.setText(": "+PreferenceManager.GET_STAR_WIN());
							spplayer_score.setText(": "+PreferenceManager.GET_HEART_WIN());
							new Handler().postDelayed(new Runnable() 
							{
								@Override
								public void run() 
								{
									GameLevelWin();

								}
							}, 400);
							
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									       first.setVisibility(RelativeLayout.INVISIBLE);
									        second.setVisibility(RelativeLayout.INVISIBLE);
									        third.setVisibility(RelativeLayout.INVISIBLE);
									        forth.setVisibility(RelativeLayout.INVISIBLE);
									        fifth.setVisibility(RelativeLayout.INVISIBLE);
									        sixth.setVisibility(RelativeLayout.INVISIBLE);
									        left.setVisibility(RelativeLayout.INVISIBLE);
									 		right.setVisibility(RelativeLayout.INVISIBLE);
									startNewGame(mIsSinglePlayer);
								}
							}, 3000);
						} 
						
						else
						{
							// Heart win in two-player mode; as in single-player mode, the line
							// views are not given a background here.
							final int winLine= PreferenceManager.getWinLine();
							if(winLine==1){
								forth.setVisibility(View.VISIBLE);
								forth.startAnimation(lineAnimation);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==2){
								
								fifth.setVisibility(View.VISIBLE);
								fifth.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==3){
								
								sixth.setVisibility(View.VISIBLE);
								sixth.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==4){
								
								first.setVisibility(View.VISIBLE);
								first.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==5){
								
								second.setVisibility(View.VISIBLE);
								second.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==6){
								
								third.setVisibility(View.VISIBLE);
								third.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==7){
								
								left.setVisibility(View.VISIBLE);
								left.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								right.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							else if(winLine==8){
								
								right.setVisibility(View.VISIBLE);
								right.startAnimation(lineAnimation);
								forth.setVisibility(RelativeLayout.INVISIBLE);
								fifth.setVisibility(RelativeLayout.INVISIBLE);
								sixth.setVisibility(RelativeLayout.INVISIBLE);
								first.setVisibility(RelativeLayout.INVISIBLE);
								third.setVisibility(RelativeLayout.INVISIBLE);
								left.setVisibility(RelativeLayout.INVISIBLE);
								second.setVisibility(RelativeLayout.INVISIBLE);
								
							}
							spplayer_score.setText(" :" + score1);
							PreferenceManager.PUTHEARTWIN(true);
							PreferenceManager.PUTSTARWIN(false);
							mGameOver = true;
							// Hands the first move of the next game to the star side.
							mIsPlayerOneTurn = true;
							PreferenceManager.PUT_HEART_WIN(PreferenceManager.GET_HEART_WIN()+1);
							fplaye_score.setText(": "+PreferenceManager.GET_STAR_WIN());
							spplayer_score.setText(": "+PreferenceManager.GET_HEART_WIN());
							new Handler().postDelayed(new Runnable() 
							{
								@Override
								public void run()
								{
									GameLevelWin();
								}
							}, 400);
							
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									        first.setVisibility(RelativeLayout.INVISIBLE);
									        second.setVisibility(RelativeLayout.INVISIBLE);
									        third.setVisibility(RelativeLayout.INVISIBLE);
									        forth.setVisibility(RelativeLayout.INVISIBLE);
									        fifth.setVisibility(RelativeLayout.INVISIBLE);
									        sixth.setVisibility(RelativeLayout.INVISIBLE);
									        left.setVisibility(RelativeLayout.INVISIBLE);
									 		right.setVisibility(RelativeLayout.INVISIBLE);
									startNewGame(mIsSinglePlayer);
								}
							}, 3000);
						}
					}
				}
			}
		}
	}

	/**
	 * Records the mark in the engine and disables the cell at once, so repeat clicks fail the
	 * isEnabled check. The drawing is then animated on Handler delays that nothing cancels.
	 */
	private void setMove(char player, final int location) 
	{
		mGame.setMove(player, location);
		mBoardButtons[location].setEnabled(false);

		// For 'X', the click sound plays and the star indicator darkens right away. The four star
		// frames follow at 80, 160, 240 and 320 ms.
		if (player == 'X') 
		{   
			SoundManager.Click();
			img_turn_star.setBackgroundResource(R.drawable.black_star);
			img_turn_heart.setBackgroundResource(R.drawable.heart);
			
			new Handler().postDelayed(new Runnable() 
			{
				@Override
				public void run() 
				{
					mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.star_01));
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() 
						{
							mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.star_02));
							new Handler().postDelayed(new Runnable() 
							{
								@Override
								public void run() 
								{
									mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.star_03));
									new Handler().postDelayed(new Runnable() 
									{
										@Override
										public void run()
										{
											mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.star_04));
										}
									}, 80);
								}
							}, 80);
						}
					}, 80);

				}
			}, 80);

		} 
		else
		{

			// GetGameType is read fresh here rather than from the cached GameType field. A false
			// value always animates the '0' mark.
			if(!PreferenceManager.GetGameType())
			{
				// Everything waits DelayTime first. With 500, the heart frames land at 580, 660,
				// 740 and 820 ms; with 0, at 80 to 320 ms.
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() 
					{
						SoundManager.Click();
						img_turn_heart.setBackgroundResource(R.drawable.black_heart);
						img_turn_star.setBackgroundResource(R.drawable.star);
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run() 
							{
								mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_01));
								new Handler().postDelayed(new Runnable() 
								{
									@Override
									public void run()
									{
										mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_02));
										new Handler().postDelayed(new Runnable() 
										{
											@Override
											public void run()
											{
												mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_03));
												new Handler().postDelayed(new Runnable() 
												{
													@Override
													public void run() 
													{
														mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_04));
													}
												}, 80);
											}
										}, 80);
									}
								}, 80);
							}
						}, 80);
					}
				}, DelayTime);

				}
			else
			{
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run() 
					{
						// When the game type is true, the whole heart animation, including the
						// sound and the indicator change, is skipped if gametie is true when the
						// delay ends.
						if (!gametie) 
						{
							SoundManager.Click();
							img_turn_heart.setBackgroundResource(R.drawable.black_heart);
							img_turn_star.setBackgroundResource(R.drawable.star);
							new Handler().postDelayed(new Runnable() 
							{
								@Override
								public void run()
								{
									mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_01));
									new Handler().postDelayed(new Runnable()
									{
										@Override
										public void run() 
										{
											mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_02));
											new Handler().postDelayed(new Runnable() 
											{
												@Override
												public void run()
												{
													mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_03));
													new Handler().postDelayed(new Runnable()
													{
														@Override
														public void run() 
														{
															mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_04));
														}
													}, 80);
												}
											}, 80);
										}
									}, 80);
								}
							}, 80);
						}
					}
				}, DelayTime);
			}
		
		}
	}


	/**
	 * Tie dialog. It shows both stored win counts and player names by Screen_Home.IsSinglePlayer.
	 * It does not reset the board itself; the caller's delayed startNewGame does that.
	 */
	public void GameTies() 
	{   
		// The interstitial check runs first and, when it fires, waits 1000 ms before showing, so
		// the ad opens over this dialog.
		showInterstitialAd();
		final Dialog dialog = new Dialog(this, R.style.GdxTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
		dialogColor.setAlpha(100);
		dialog.getWindow().setBackgroundDrawable(dialogColor);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		// The dialog is not cancelable, so back or outside taps cannot close it; only its buttons
		// can.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.dialog_gametie);
		SoundManager.Tie();

		RelativeLayout tierelo = dialog.findViewById(R.id.layout_main);
		overrideFonts(getApplicationContext(), tierelo);

		TextView txt_playerone = dialog.findViewById(R.id.txt_playerone);
		TextView txt_playertwo = dialog.findViewById(R.id.txt_playertwo);
		ImageView ivhome = dialog.findViewById(R.id.iv_btnhome);
		ImageView ivrestert = dialog.findViewById(R.id.iv_btnrestart);
		TextView txtscoreone = dialog.findViewById(R.id.lvl_f_score);
		TextView txtscoretwo = dialog.findViewById(R.id.lvl_S_score);
		TextView txtplay = dialog.findViewById(R.id.txt_playagain);

		txtscoreone.setText(" : "+PreferenceManager.GET_STAR_WIN());
		txtscoretwo.setText(" : "+PreferenceManager.GET_HEART_WIN());

		if(Screen_Home.IsSinglePlayer)
		{
			txt_playerone.setText("You");
			txt_playertwo.setText("Computer");
		}
		else
		{
			txt_playerone.setText("One Player");
			txt_playertwo.setText("Two Player");	
		}
		txtplay.setText("Game Tie !");

		// Restart here only closes the dialog, because the delayed startNewGame already queued by
		// the click handler resets the board.
		ivrestert.setOnClickListener(new View.OnClickListener()
		 {
		 @Override
		 public void onClick(View arg0)
		 {
		 SoundManager.Button_click();
		  dialog.dismiss();
		 }
		 });
		 // Opens Screen_Home without finishing this activity, so this screen stays on the back
		 // stack.
		 ivhome.setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View arg0)
		 {
		 dialog.dismiss();
		 SoundManager.Button_click();
		 Intent iHome = new Intent(getApplicationContext(), Screen_Home.class);
		 startActivity(iHome);
		 }
		 });
		if (!isFinishing())
			dialog.show();
	}
	
	/**
	 * Win or loss dialog, built 1500 ms after the call. The PreferenceManager flags written by the
	 * click handler choose between the star-win and heart-win views and which per-difficulty
	 * counter is raised. Unlike the other dialogs, this one is left cancelable.
	 */
	public void GameLevelWin() 
	{
		showInterstitialAd();
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				final Dialog dialog = new Dialog(Screen_Game.this, R.style.GdxTheme);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
				dialogColor.setAlpha(100);
				dialog.getWindow().setBackgroundDrawable(dialogColor);
				dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
				dialog.setContentView(R.layout.dialog_gamelose);
				SoundManager.Win();

				RelativeLayout relonewin = dialog.findViewById(R.id.relones);
				RelativeLayout reltwowin = dialog.findViewById(R.id.reltwos);
				// Two rotations are loaded: animationOne of 1500 ms and rotation of 1200 ms.
				Animation animationOne = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotetion);
				animationOne.setDuration(1500);
					
					RelativeLayout layout_main = dialog.findViewById(R.id.layout_main);
				overrideFonts(getApplicationContext(), layout_main);
				RelativeLayout iv_animatworel = dialog.findViewById(R.id.iv_animatworel);
				ImageView imageStar = dialog.findViewById(R.id.iv_animone);
				ImageView imageheart = dialog.findViewById(R.id.iv_animatwo);
				Animation rotation = AnimationUtils.loadAnimation(Screen_Game.this,R.anim.rotetion);
				rotation.setDuration(1200);
				// imageStar's rotation is replaced by animationOne through startAnimation below,
				// so the 1200 ms rotation stays only on iv_animatworel.
				imageStar.setAnimation(rotation);
				iv_animatworel.setAnimation(rotation);

				TextView txt_playerone = dialog.findViewById(R.id.txt_playerone);
				TextView txt_playertwo = dialog.findViewById(R.id.txt_playertwo);
				ImageView  ivhome2 = dialog.findViewById(R.id.iv_btnhomes);
				ImageView ivrestert2 = dialog.findViewById(R.id.iv_btnrestarts);
				ImageView ivhome = dialog.findViewById(R.id.iv_btnhome);
				ImageView ivrestert = dialog.findViewById(R.id.iv_btnrestart);
				ImageView ivnext = dialog.findViewById(R.id.iv_btnnext);
				TextView txtscoreone = dialog.findViewById(R.id.lvl_f_score);
				TextView txtscoretwo = dialog.findViewById(R.id.lvl_S_score);
				TextView txtplay = dialog.findViewById(R.id.txt_playagain);
				
				imageStar.startAnimation(animationOne);
				txtscoreone.setText(" : "+PreferenceManager.GET_STAR_WIN());
				txtscoretwo.setText(" : "+PreferenceManager.GET_HEART_WIN());

				if(Screen_Home.IsSinglePlayer)
				{
					txt_playerone.setText("You");
					txt_playertwo.setText("Computer");
				}
				else
				{
					txt_playerone.setText("One Player");
					txt_playertwo.setText("Two Player");	
				}
				// The heart flag is checked first. The click handler always sets the two flags to
				// opposite values, so one branch runs after each win.
				if(PreferenceManager.GETHEARTWIN() )
				{
					txtplay.setText("Try Again");
					imageStar.setVisibility(View.GONE);
					imageheart.setVisibility(View.VISIBLE);
					reltwowin.setVisibility(View.VISIBLE);
					relonewin.setVisibility(View.GONE);
					
					// Only the first mode that reports true has its count raised; if no mode is
					// set, nothing is counted.
					if(PreferenceManager.GETEASYMODE())
					{
					   int loss = PreferenceManager.GETLOSS_FOR_EASY();
					   PreferenceManager.PUTLOSS_FOR_EASY(loss+1);
						
					}
					else if(PreferenceManager.GETMEDIUMMODE())
					{
					   int loss = PreferenceManager.GETLOSS_FOR_MEDIUM();
					   PreferenceManager.PUTLOSS_FOR_MEDIUM(loss+1);
					}
					else if(PreferenceManager.GETHARDMODE())
					{
					   int loss = PreferenceManager.GETLOSS_FOR_HARD();
					   PreferenceManager.PUTLOSS_FOR_HARD(loss+1);
					}
					
				}
				else if(PreferenceManager.GETSTARWIN() )
				{
					//Game Win
					SoundManager.Win_Line();
					txtplay.setText("Congratulation");
					reltwowin.setVisibility(View.GONE);
					relonewin.setVisibility(View.VISIBLE);
					imageStar.setVisibility(View.VISIBLE);
					imageheart.setVisibility(View.GONE);
					// The static WinIs is set on a star win and is never cleared in this class.
					WinIs = true;
					if(PreferenceManager.GETEASYMODE())
					{
					   int win = PreferenceManager.GETWIN_FOR_EASY();
					   PreferenceManager.PUTWIN_FOR_EASY(win+1);
					}
					else if(PreferenceManager.GETMEDIUMMODE())
					{
					   int win = PreferenceManager.GETWIN_FOR_MEDIUM();
					   PreferenceManager.PUTWIN_FOR_MEDIUM(win+1);
					}
					else if(PreferenceManager.GETHARDMODE())
					{
					   int win = PreferenceManager.GETWIN_FOR_HARD();
					   PreferenceManager.PUTWIN_FOR_HARD(win+1);
					}
				}
				
					// Both restart buttons only close the dialog; the queued 3000 ms reset starts
					// the next game.
					ivrestert.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
				
						SoundManager.Button_click();
					dialog.dismiss();
              }
          });

				ivhome2.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{

						dialog.dismiss();
						SoundManager.Button_click();
						
						Intent iHome = new Intent(getApplicationContext(), Screen_Home.class);
						startActivity(iHome);
					}
				});
				
					ivrestert2.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
					    SoundManager.Button_click();
						dialog.dismiss();
					}
				});

					// This home button does not leave directly; it opens the exit confirmation,
					// whose "yes" returns to Screen_Home.
					ivhome.setOnClickListener(new View.OnClickListener()
			{
				@Override
					public void onClick(View arg0)
					{
						dialog.dismiss();
						SoundManager.Button_click();
						DialogGameLevelExit();
					}
            });

				// Next opens the board size that matches the stored level before dismissing this
				// dialog.
				ivnext.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						SoundManager.Button_click();

						GetLevelopens();
						dialog.dismiss();
					}
				});
				if (!isFinishing())
					dialog.show();
			}
		}, 1500);

	}

	/**
	 * Shows an interstitial ad only when Utils says enough time has passed and the stored platform
	 * is "Facebook". For other platforms nothing happens here.
	 */
	private void showInterstitialAd()
	{
		try
		{
			if (Utils.isTimeToShowInterstitial())
			{
				String type = PreferenceManager.getInstance().getString("ads_plat_form");
				if (type != null && !TextUtils.isEmpty(type))
				{
					if (type.equalsIgnoreCase("Facebook"))
					{
						if (Constant.facebookAd != null)
						{
							final FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
							if (facebookAdsManager.getInterstitialAd() != null)
							{
								// The ad is shown only if it is loaded and not invalidated;
								// otherwise a new load is started for a later call.
								if (facebookAdsManager.getInterstitialAd().isAdLoaded() && !facebookAdsManager.getInterstitialAd().isAdInvalidated())
								{
									facebookAdsManager.showProgress();
									// A progress indicator covers the 1000 ms wait, after which
									// the ad is shown and the show time is recorded for the next
									// isTimeToShowInterstitial check.
									new Handler().postDelayed(new Runnable()
									{
										@Override
										public void run()
										{
											facebookAdsManager.dismissProgress();
											facebookAdsManager.getInterstitialAd().show();
											Utils.setShowedInterstitialTime();
										}
									}, 1000);
									facebookAdsManager.getInterstitialAd().buildLoadAdConfig().withAdListener(new InterstitialAdListener()
									{
										@Override
										public void onInterstitialDismissed(Ad ad)
										{
											facebookAdsManager.dismissProgress();
											// After the user closes the ad, the next one is loaded
											// at once, so it can be ready for the next game end.
											facebookAdsManager.loadInterstitialAd(Screen_Game.this, Constant.facebookAd.getInterstitial_id());
										}

										@Override
										public void onError(Ad ad, AdError adError)
										{
											facebookAdsManager.dismissProgress();
										}

										@Override
										public void onAdLoaded(Ad ad)
										{

										}

										@Override
										public void onAdClicked(Ad ad)
										{

										}

										@Override
										public void onLoggingImpression(Ad ad)
										{

										}

										@Override
										public void onInterstitialDisplayed(Ad ad)
										{

										}

									});

								}
								else
								{
									facebookAdsManager.dismissProgress();
									facebookAdsManager.loadInterstitialAd(Screen_Game.this, Constant.facebookAd.getInterstitial_id());
								}
							}
							else
							{
								facebookAdsManager.dismissProgress();
								facebookAdsManager.loadInterstitialAd(Screen_Game.this, Constant.facebookAd.getInterstitial_id());
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure in the ad path is only logged, so the result dialogs still open.
			Log.e("InterstitialAdException", "showInterstitialAd: " + e.toString());
			e.printStackTrace();

		}
	}
	
	/**
	 * Maps the stored level to a board size: 1 gives 3, 2 to 9 give 4, 10 to 20 give 5, 21 to 33
	 * give 6, and 34 to 140 give 7. For example, level 15 opens Activity_Game_Five. A level of 0
	 * or below, or above 140, opens nothing. GETLEVEL is read again for each comparison.
	 */
	public void GetLevelopens() {
		
		if( PreferenceManager.GETLEVEL() == 1)
 		 {
			
			 OpenLevel(3);
 		 }
 		 else if( PreferenceManager.GETLEVEL() >=2 && PreferenceManager.GETLEVEL()<=9)
 		 {
 			 OpenLevel(4);
 		 }
 		else if( PreferenceManager.GETLEVEL() >=10 && PreferenceManager.GETLEVEL()<=20)
		 {
			 OpenLevel(5);
 		 }
		else if( PreferenceManager.GETLEVEL() >=21 && PreferenceManager.GETLEVEL()<=33)
		{
			 OpenLevel(6);
		}
		else if( PreferenceManager.GETLEVEL() >=34 && PreferenceManager.GETLEVEL()<=140)
		{
			 OpenLevel(7);
		}
	}
	/**
	 * Set by each OpenLevel case just before it is sent as the "gameType" extra.
	 */
	boolean singleplayer = false;
	
	/**
	 * Starts the board activity for the given size after writing that size's settings. Sizes other
	 * than 3 to 7 do nothing.
	 */
	public void OpenLevel(int num) {
	
	switch (num)
	{
	case 3:
		singleplayer = false;
 		// getsingle_player equal to 1 selects single-player; any other value selects two-player.
 		// Every case repeats this step.
 		int playerModeThree=PreferenceManager.getsingle_player();
 		if(playerModeThree==1)
 		{
 		 singleplayer=true;
 		}
 		else
 		{
 		 singleplayer=false;
 		}
		// Per size the values written are: goal 3 for sizes 3 and 4, 4 for size 5, and 5 for sizes
		// 6 and 7; games 30, 40, 50, 61 and 71.
		PreferenceManager.PUTGOAL(3);
		Intent i3 = new Intent(this,Activity_Game_Three.class);
		i3.putExtra("gameType", singleplayer);
		i3.putExtra("name", name);
		i3.putExtra("oppo", oppo);
		// Only sizes 3 and 4 add FLAG_ACTIVITY_CLEAR_TOP; sizes 5 to 7 start without flags.
		i3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PreferenceManager.putGames(30);
		// Every case uses request code 0, and this activity is not finished, so it stays below the
		// new board.
		startActivityForResult(i3, 0);
		break;
		
	case 4:
		PreferenceManager.PUTGOAL(3);

		singleplayer = false;
 		int playerModeFour=PreferenceManager.getsingle_player();
 		if(playerModeFour==1)
 		{
 		singleplayer=true;
 		}
 		else
 		{
 		singleplayer=false;
 		}
		Intent i4 = new Intent(this,Activity_Game_Four.class);
 		i4.putExtra("gameType", singleplayer);
 		i4.putExtra("name", name);
 		i4.putExtra("oppo", oppo);
        // put_Gametype_for is written only for size 4.
        PreferenceManager.put_Gametype_for(2);
		PreferenceManager.putGames(40);
		i4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(i4, 0);
		break;
		
	case 5:
 		singleplayer = false;
 		int playerModeFive=PreferenceManager.getsingle_player();
 		if(playerModeFive==1)
 		{
 		 singleplayer=true;
 		}
 		else
 		{
 		 singleplayer=false;
 		}
		PreferenceManager.PUTGOAL(4);
		Intent i5 = new Intent(this,Activity_Game_Five.class);
		i5.putExtra("gameType", singleplayer);
		i5.putExtra("name", name);
		i5.putExtra("oppo", oppo);
		PreferenceManager.putGames(50);
		startActivityForResult(i5, 0);
		break;

	case 6:
 		singleplayer = false;
 		int playerModeSix=PreferenceManager.getsingle_player();
 		if(playerModeSix==1)
 		{
 		 singleplayer=true;
 		}
 		else
 		{
 		 singleplayer=false;
 		}
		PreferenceManager.PUTGOAL(5);
		// Only sizes 6 and 7 write a game text value, 59 and 79.
		PreferenceManager.putGameText(59);
		Intent i6 = new Intent(this,Activity_Game_Six.class);
		i6.putExtra("name", name);
		i6.putExtra("oppo", oppo);
		i6.putExtra("gameType", singleplayer);
		PreferenceManager.putGames(61);
		startActivityForResult(i6, 0);
		break;
		
	// Case 7 opens Activity_Game_Seven, the 7x7 board of levels 34 to 140.
	case 7:
 		singleplayer = false;
 		int playerModeSeven=PreferenceManager.getsingle_player();
 		if(playerModeSeven==1)
 		{
 		 singleplayer=true;
 		}
 		else
 		{
 		 singleplayer=false;
 		}
		PreferenceManager.PUTGOAL(5);
		PreferenceManager.putGameText(79);
		Intent i7 = new Intent(this,Activity_Game_Seven.class);
		i7.putExtra("name", name);
		i7.putExtra("oppo", oppo);
		i7.putExtra("gameType", singleplayer);
		PreferenceManager.putGames(71);
		startActivityForResult(i7, 0);
		break;
	}
	}

	/**
	 * Walks the view tree depth first and sets the bundled rounded font on every TextView it
	 * finds. The ViewGroup check comes first, so containers are descended into rather than
	 * restyled. The font asset is loaded again for each TextView, and any exception, such as a
	 * missing asset, is swallowed, leaving the default font.
	 */
	private void overrideFonts(final Context context, final View v) 
	{
		try 
		{
			if (v instanceof ViewGroup)
			{
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++)
				{
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			}
			else if (v instanceof TextView) 
			{
				((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "Arial Rounded Bold.ttf"));
			}
		} 
		catch (Exception e)
		{
		}
	}


	/**
	 * Back leaves for Screen_Home with the custom enter and exit animations; settings opens the
	 * toggle dialog.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == bt_back) 
		{
			SoundManager.Button_click();
			Intent intent = new Intent(getApplicationContext(),Screen_Home.class);
			ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.enter, R.anim.exits);
			// The activity is started from the application context rather than an Activity, so
			// FLAG_ACTIVITY_NEW_TASK is required.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent, options.toBundle());
			// This screen is finished here, unlike the home buttons in the result dialogs.
			finish();
		} else if (v == bt_setting) {
			SoundManager.Button_click();
			OpenSettingDialog();

		}
	}

	/**
	 * Settings dialog with music, sound and vibration switches. Each switch reads the stored value
	 * when tapped, flips it and swaps its icon, so the icon and the stored value stay in step.
	 */
	public void OpenSettingDialog() {
		final Dialog dialog = new Dialog(this,R.style.GdxTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
		// Alpha 200 dims the board more than the other dialogs, which use 100.
		dialogColor.setAlpha(200);
		dialog.getWindow().setBackgroundDrawable(dialogColor);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.dialog_setting);
		dialog.setCancelable(false);

		final ImageView btn_music, btn_sound, btn_vibration, btn_close;

		btn_music = dialog.findViewById(R.id.switch_music);
		btn_sound = dialog.findViewById(R.id.switch_sound);
		btn_vibration = dialog.findViewById(R.id.switch_vibration);
		btn_close = dialog.findViewById(R.id.btn_close);

		// The icons start from the stored values, not from any earlier state of this dialog.
		if (PreferenceManager.GetMusic()) {
			btn_music.setBackground(getResources().getDrawable(R.drawable.switch_on));
		} else {
			btn_music.setBackground(getResources().getDrawable(R.drawable.switch_off));
		}

		if (PreferenceManager.GetSound()) {
			btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_on));
		} else {
			btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_off));
		}

		if (PreferenceManager.GetVibration()) {
			btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_on));
		} else {
			btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_off));
		}

		btn_music.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PreferenceManager.GetMusic()) {
					btn_music.setBackground(getResources().getDrawable(R.drawable.switch_off));
					PreferenceManager.PutMusic(false);
				} else {
					btn_music.setBackground(getResources().getDrawable(R.drawable.switch_on));
					PreferenceManager.PutMusic(true);
				}
			}
		});
		btn_sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PreferenceManager.GetSound()) {
					btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_off));
					PreferenceManager.PutSound(false);
				} else {
					btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_on));
					PreferenceManager.PutSound(true);
				}
			}
		});
		btn_vibration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PreferenceManager.GetVibration()) {
					btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_off));
					PreferenceManager.PutVibration(false);
				} else {
					btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_on));
					PreferenceManager.PutVibration(true);
				}
			}
		});

		// Closing only dismisses; the toggles have already been saved as they were tapped.
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
        if (!isFinishing())
		    dialog.show();
	}

	/**
	 * Back asks for confirmation instead of finishing the activity at once.
	 */
	@Override
	public void onBackPressed() 
	{	
	DialogGameLevelExit();
	}
	
	/**
	 * Exit confirmation, used by the back key and by the result dialog's home button. It is not
	 * cancelable, so only yes or no close it.
	 */
	public void DialogGameLevelExit() {
		final Dialog dialog = new Dialog(this, R.style.GdxTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
		dialogColor.setAlpha(100);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(dialogColor);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.dialog_gameexit);

		RelativeLayout relexit = dialog.findViewById(R.id.relexits);
		overrideFonts(getApplicationContext(), relexit);

		TextView no = dialog.findViewById(R.id.txt_no);
		TextView yes = dialog.findViewById(R.id.txt_yes);

		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// Clearing IsSingle means the next Screen_Game onCreate leaves DelayTime at 0
				// unless Screen_Home sets the flag again.
				Screen_Home.IsSingle=false;
				Intent iHome = new Intent(getApplicationContext(), Screen_Home.class);
				// CLEAR_TOP brings back an existing Screen_Home and removes the activities above
				// it, including this one.
				iHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(iHome);
			}
		});
		if (!isFinishing())
			dialog.show();
	}

	/**
	 * The lifecycle overrides add nothing to the base behavior, so pending Handler callbacks keep
	 * their timing across pause and resume.
	 */
	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
