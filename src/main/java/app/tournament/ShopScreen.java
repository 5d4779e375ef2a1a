/*
 * Shows the shop. It is a scrollable list where one entry plays a rewarded video ad for a coin and
 * the others unlock balls and nets for coins, with a back button and a four-digit coin counter.
 * The coin balance and the unlock flags live in game.settings. They are read when the list is
 * built, and render() re-reads the balance every frame. Clicking an unlock button shows a buy
 * dialog over a dimming overlay, and the dialog's OK clears dialogTable and calls buildShopItems()
 * again so entries and dialogs reflect the new balance. render() also polls the ad service and
 * does the same rebuild when a reward arrives.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.game.MainGame;

public class ShopScreen implements Screen {

    private MainGame game;
    private Stage stage;
    private final Table mainTable;
    private ScrollPane scrollPane;
    private final Table dialogTable;
    private Label coinLabel;
    /**
     * The field holds the translucent full-screen overlay that is added behind a buy dialog, not
     * the menu background image created in the constructor.
     */
    private Image bkg;
    private Texture whiteTexture;
    private Table itemTable;

    /**
     * Holds the last padded coin string, rebuilt in the constructor and on every render().
     */
    private String coinText;
    public ShopScreen(MainGame game)
    {

        this.game = game;
        // A 1x1 pixmap becomes a texture that is stretched into the overlay image; the pixmap can
        // be disposed once the texture exists, but the texture is kept until dispose().
        Pixmap pixmap = new Pixmap(1,1, Pixmap.Format.RGBA8888);

        // Choose a color.
        pixmap.setColor(Color.BLACK);


        pixmap.fillRectangle(0, 0, 1, 1);

        // Create a texture from the pixmap
        whiteTexture = new Texture(pixmap);

        pixmap.dispose();

       bkg = new Image(whiteTexture);

        // The size is read from the window once here, so the overlay covers the screen size at
        // construction time.
        bkg.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());

        // Alpha 0.8 leaves a fifth of the shop showing through the overlay.
        bkg.getColor().a = 0.8f;
        stage = new Stage();
        // Shares the game's viewport, which resize() updates.
        stage.setViewport(game.viewport);

        // This local shadows the bkg field, so the menu background stays on the stage permanently
        // while the field keeps the overlay that is added and removed around dialogs.
        Image bkg = new Image(game.atlas.findRegion("background-menu"));
        // Added first so it draws under every table added after it.
        stage.addActor(bkg);

        mainTable = new Table();
        mainTable.setFillParent(true);
        mainTable.center();
        stage.addActor(mainTable);

        // table2 fills the parent and aligns its content top-left, putting the back button in the
        // corner independently of the other layers.
        Table table2 = new Table();
        table2.top().left();
        table2.padTop(10).padLeft(10);
        table2.setFillParent(true);
        mainTable.addActor(table2);

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
        buttonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
        buttonStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("rojo3Text"));
        Actor button = new ImageButton(buttonStyle);

        table2.add(button);



        button.addListener(new InputListener()
        {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

                if (game.settings.getBoolean("sound.enabled", true ))
                    game.assets.get("audio/backButton.wav", Sound.class).play();

                // The back button leaves for the main menu through a TransitionScreen built from
                // game.getScreen().
                game.setScreen(new TransitionScreen(game.getScreen(), new MainMenuScreen(game)));
                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag events for it.
                return false;
            }
        });

        // Coin counter at the top
        {
            Table titleTable = new Table();
            titleTable.setFillParent(true);
            titleTable.top().right();

            mainTable.addActor(titleTable);

            Window.WindowStyle windowStyle = new Window.WindowStyle();
            windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("coinLabel"));
            windowStyle.titleFont = game.whiteFont;

            Table labelWindow = new Window("", windowStyle);

            titleTable.add(labelWindow);

            // Pad the coin count to four digits
            coinText = String.valueOf(game.settings.getInteger("numberOfCoins"));

            // For example, 7 coins gives "0007", 42 gives "0042" and 315 gives "0315"; counts of
            // four or more digits are left as they are.
            if(coinText.length() == 1)
                coinText = "000" + String.valueOf(game.settings.getInteger("numberOfCoins"));
            else
            {
                if(coinText.length() == 2)
                    coinText = "00" + String.valueOf(game.settings.getInteger("numberOfCoins"));
                else if(coinText.length() == 3)
                    coinText = "0" + String.valueOf(game.settings.getInteger("numberOfCoins"));
            }

            // Created once here; render() replaces its text every frame, so later coin changes appear
            // without rebuilding the screen.
            coinLabel = new Label(coinText, new Label.LabelStyle(game.redFont, Color.WHITE));
            labelWindow.add(coinLabel).padLeft(1.0f);

            Image coinImage = new Image(game.atlas.findRegion("largeCoin"));
            labelWindow.add(coinImage);

        }

        Table centerTable = new Table();
        centerTable.setFillParent(true);
        centerTable.center();
        mainTable.addActor(centerTable);


        // dialogTable is the fixed frame that buildShopItems() puts the scroll pane into; every
        // rebuild clears its children first so only one scroll pane remains.
        dialogTable = new Table();

        dialogTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("window4")));

        centerTable.add(dialogTable).padBottom(40);

        buildShopItems();
    }

    /**
     * Builds the dialog shown after an unlock button is clicked. The text image is picked when the
     * dialog is built, not when it is shown. With 100 coins and a price of 80 it gets
     * "buyItemText", and only a later rebuild, after the purchase leaves 20, yields dialogs with
     * "noBuyItemText".
     */
    private Dialog buildBuyDialog(final int price)
    {
        Window.WindowStyle windowStyle = new Window.WindowStyle();

        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("Dialog"));
        windowStyle.titleFont  = game.whiteFont;
        final Dialog isDialog = new Dialog("", windowStyle);
        isDialog.row();




        Image itemImage = new Image(game.atlas.findRegion("chiraTextG"));
        isDialog.add(itemImage);


        isDialog.row().padBottom(10);



        if(game.settings.getInteger("numberOfCoins") >= price)
        {
            Image purchaseImage = new Image(game.atlas.findRegion("buyItemText"));
            isDialog.add(purchaseImage);
        }
        else
        {
            Image purchaseImage = new Image(game.atlas.findRegion("noBuyItemText"));
            isDialog.add(purchaseImage);
        }


        isDialog.row().padBottom(10);

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up        = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        // Both states use the same region, so the OK button has no pressed look.
        buttonStyle.down      = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        buttonStyle.imageUp   = new TextureRegionDrawable(game.atlas.findRegion("okText"));
        Actor okButton       = new ImageButton(buttonStyle);

        isDialog.add(okButton);

        okButton.addListener(new InputListener()
        {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {



                if (game.settings.getBoolean("sound.enabled", true ))
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                // Clearing drops the old scroll pane before buildShopItems() adds a new one to
                // dialogTable.
                dialogTable.clearChildren();
                buildShopItems();

                // Pairs with the addActor(bkg) call made just before the dialog is shown in
                // addUnlockItem.
                ShopScreen.this.mainTable.removeActor(bkg);
                isDialog.hide();
                return false;
            }
        });

        return isDialog;
    }

    /**
     * Adds one entry for an unlockable item whose flag is stored in settings under key. Its dialog
     * is built right away, so the dialog's message reflects the balance at this moment.
     */
    private void addUnlockItem(String itemName, final int price, final String key) {
        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("smallButton1"));
        buttonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("smallButton2"));
        buttonStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("chiraText"));
        final ImageButton button = new ImageButton(buttonStyle);


        final Dialog isDialog = buildBuyDialog(price);

        // Items already unlocked get the same setVisible(false) call that a successful purchase makes.
        if(game.settings.getBoolean(key,false) == true)
            button.setVisible(false);

        button.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // Only a click with enough coins writes the flag and subtracts the price; for
                // example, 95 coins at price 80 leaves 15. With fewer coins nothing is stored, yet
                // the overlay and dialog below are still shown.
                if(game.settings.getInteger("numberOfCoins") >= price)
                {
                    game.settings.putBoolean(key, true);
                    game.settings.putInteger("numberOfCoins", game.settings.getInteger("numberOfCoins") - price);
                    // Hidden rather than removed, so its cell keeps its place in the entry's
                    // layout.
                    button.setVisible(false);
                }

                    ShopScreen.this.mainTable.addActor(ShopScreen.this.bkg);
                    isDialog.show(ShopScreen.this.stage);
                // Returning true claims the touch, so this listener also receives the matching
                // touchUp.
                return true;

            }
        });

        // The button is placed by buildItemWindow under the price label.
        Window itemWindow = buildItemWindow(itemName, price, button);

        itemTable.add(itemWindow).padTop(30);


    }

    /**
     * Lays out one entry. The image named itemImageName goes on the left, and on the right a price
     * label with a coin icon sits above the given button.
     */
    private Window buildItemWindow(String itemImageName, final int itemPrice, ImageButton button)
    {
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("window3"));
        windowStyle.titleFont  = game.whiteFont;
        Window itemWindow = new Window("",windowStyle);


        Table imageTable = new Table();
        itemWindow.add(imageTable);

        Table buyTable = new Table();
        itemWindow.add(buyTable).padRight(40);

        Image itemImage      = new Image(game.atlas.findRegion(itemImageName));
        imageTable.add(itemImage);

        Table pricetable = new Table();
        Label priceLabel = new Label(String.valueOf(itemPrice),new Label.LabelStyle(game.redFont, Color.WHITE));
        pricetable.add(priceLabel);
        Image coinImage      = new Image(game.atlas.findRegion("largeCoin"));
        pricetable.add(coinImage).padRight(10);

        buyTable.add(pricetable).padRight(30);


        buyTable.row();

        buyTable.add(button).padBottom(50);


        return itemWindow;
    }

    /**
     * Creates a new itemTable and scroll pane on each call and fills them with the video entry
     * followed by eight unlock entries, one per row. Callers clear dialogTable first, otherwise
     * Table.add would place a second scroll pane beside the first.
     */
    private void buildShopItems() {



        itemTable = new Table();
        scrollPane = new ScrollPane(itemTable);
        // Horizontal scrolling is off and vertical scrolling stays on, so the list only moves up
        // and down inside the 308 by 525 cell.
        scrollPane.setScrollingDisabled(true, false);
        dialogTable.add(scrollPane).size(308, 525);



        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("smallButton1"));
        buttonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("smallButton2"));
        buttonStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("rib7Text"));
        final ImageButton videoButton = new ImageButton(buttonStyle);



        videoButton.addListener(new InputListener()
        {
            public boolean touchDown (InputEvent event, float x , float y, int pointer, int button)
            {


                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                // The rewarded ad is tried first and the rewarded interstitial only if it is not
                // loaded; if neither is loaded the click just plays the sound.
                if (game.adService.isRewardedLoaded() == true)
                {
                    game.adService.showRewarded();
                }
                else if (game.adService.isRewardedInterstitialLoaded())
                {
                    game.adService.showRewardedInterstitial();

                }
                return true;
            }
        });
        // The price label of 1 matches the single coin that render() adds per rewarded video.
        Window addWindow =  buildItemWindow("watchVideoAd",1,videoButton);
        itemTable.add(addWindow).padTop(30);
        itemTable.row();

        // Balls cost 80 coins each and nets 100; each key is the settings flag that its entry
        // checks and sets.
        addUnlockItem("ball2",80,"isBall2Unlocked");
        itemTable.row();
        addUnlockItem("ball3",80,"isBall3Unlocked");
        itemTable.row();
        addUnlockItem("ball4",80,"isBall4Unlocked");

        itemTable.row();
        addUnlockItem("ball5",80,"isBall5Unlocked");

       itemTable.row();
        addUnlockItem("net2Icon",100,"isNet2Unlocked");
       itemTable.row();
        addUnlockItem("net3Icon",100,"isNet3Unlocked");
        itemTable.row();
        addUnlockItem("net4Icon",100,"isNet4Unlocked");
        itemTable.row();

        addUnlockItem("net5Icon",100,"isNet5Unlocked");

    }


    // Methods from the Screen Class
    @Override
    public void show() {
        // The stage receives input only while this screen is shown.
        Gdx.input.setInputProcessor(stage);


    }

    @Override
    public void resize(int width, int height) {
        game.viewport.update(width,height);
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        // Clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw the background stage of objects
        stage.act();
        stage.draw();

        // The flag is cleared before the coin is added, so this per-frame check grants one coin
        // each time the ad service sets the flag.
        if (game.adService.isRewardEarned()){
            game.adService.setRewardEarned(false);
            game.settings.putInteger("numberOfCoins",  game.settings.getInteger("numberOfCoins") + 1);
            // The list is rebuilt, as OK does, so the buy dialogs pick up the new balance.
            dialogTable.clearChildren();
            buildShopItems();
        }

        // Pad the coin count to four digits
        coinText = String.valueOf(game.settings.getInteger("numberOfCoins"));

        if(coinText.length() == 1)
            coinText = "000" + String.valueOf(game.settings.getInteger("numberOfCoins"));
        else
        {
            if(coinText.length() == 2)
                coinText = "00" + String.valueOf(game.settings.getInteger("numberOfCoins"));
            else if(coinText.length() == 3)
                coinText = "0" + String.valueOf(game.settings.getInteger("numberOfCoins"));
        }

        coinLabel.setText(coinText);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Only whiteTexture and the stage are disposed; the atlas, fonts and sounds are reached
        // through game and are left alone.
        whiteTexture.dispose();
        stage.dispose();
    }
}
