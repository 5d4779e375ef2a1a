package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.game.MainGame;

/**
 * Shop screen where the coin balance stored under "numberOfCoins" in game.settings buys unlock
 * flags; the balance label is refreshed every frame from settings.
 */
public class ShopScreen implements Screen {

    private MainGame game;
    private l1.h_2 stage;
    private final Table mainTable;
    private ScrollPane scrollPane;
    private final Table dialogTable;
    private Label coinLabel;
    private n1.a_2 bkg;
    private Texture whiteTexture;
    private Table itemTable;

    private String coinText;
    /**
     * Builds the layout once: back button row, coin counter row, then the centre table that holds
     * the scrollable item list.
     */
    public ShopScreen(MainGame game)
    {

        this.game = game;
        Pixmap pixmap = new Pixmap(1,1, Pixmap.Format.RGBA8888);

        // Choose a color.
        pixmap.r(Color.i);


        pixmap.w(0, 0, 1, 1);

        // Create a texture from the pixmap
        whiteTexture = new Texture(pixmap);

        pixmap.a();

       bkg = new n1.a_2(whiteTexture);

        bkg.g0(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());

        bkg.w().d = 0.8f;
        stage = new l1.h_2();
        stage.r0(game.viewport);

        n1.a_2 bkg = new n1.a_2(game.atlas.m("background-menu"));
        stage.R(bkg);

        mainTable = new Table();
        mainTable.O0(true);
        mainTable.V0();
        stage.R(mainTable);

        Table table2 = new Table();
        table2.u1().k1();
        table2.o1(10).n1(10);
        table2.O0(true);
        mainTable.r0(table2);

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = new o1.l_2(game.atlas.m("mediumButton1"));
        buttonStyle.down = new o1.l_2(game.atlas.m("mediumButton2"));
        buttonStyle.imageUp = new o1.l_2(game.atlas.m("rojo3Text"));
        l1.b_2 button = new ImageButton(buttonStyle);

        table2.Q0(button);



        button.m(new l1.g_2()
        {
            public boolean i (l1.f_2 event, float x, float y, int pointer, int button) {

                if (game.settings.getBoolean("sound.enabled", true ))
                    game.assets.w("audio/backButton.wav", o0.b_2.class).e();

                // The back button leaves for the main menu through a TransitionScreen built from
                // game.getScreen().
                game.setScreen(new TransitionScreen(game.getScreen(), new MainMenuScreen(game)));
                return false;
            }
        });

        // Coin counter at the top
        {
            Table titleTable = new Table();
            titleTable.O0(true);
            titleTable.u1().q1();

            mainTable.r0(titleTable);

            Window.WindowStyle windowStyle = new Window.WindowStyle();
            windowStyle.background = new o1.l_2(game.atlas.m("coinLabel"));
            windowStyle.titleFont = game.whiteFont;

            Table labelWindow = new Window("", windowStyle);

            titleTable.Q0(labelWindow);

            // Pad the coin count to four digits
            coinText = String.valueOf(game.settings.getInteger("numberOfCoins"));

            // Left-pads to four characters, for example 7 becomes "0007" and 42 becomes "0042";
            // counts of four or more digits are shown unchanged.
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
            coinLabel = new Label(coinText, new Label.LabelStyle(game.redFont, Color.e));
            labelWindow.Q0(coinLabel).p(1.0f);

            n1.a_2 coinImage = new n1.a_2(game.atlas.m("largeCoin"));
            labelWindow.Q0(coinImage);

        }

        Table centerTable = new Table();
        centerTable.O0(true);
        centerTable.V0();
        mainTable.r0(centerTable);


        dialogTable = new Table();

        dialogTable.T0(new o1.l_2(game.atlas.m("window4")));

        centerTable.Q0(dialogTable).q(40);

        buildShopItems();
    }

    /**
     * The buy or no-buy text is chosen from the balance when the dialog is built, not when it is
     * shown.
     */
    private Dialog buildBuyDialog(final int price)
    {
        Window.WindowStyle windowStyle = new Window.WindowStyle();

        windowStyle.background = new o1.l_2(game.atlas.m("Dialog"));
        windowStyle.titleFont  = game.whiteFont;
        final Dialog isDialog = new Dialog("", windowStyle);
        isDialog.r1();




        n1.a_2 itemImage = new n1.a_2(game.atlas.m("chiraTextG"));
        isDialog.Q0(itemImage);


        isDialog.r1().q(10);



        // Same rule as the purchase check in addUnlockItem: an exact balance equal to the price
        // counts as affordable.
        if(game.settings.getInteger("numberOfCoins") >= price)
        {
            n1.a_2 purchaseImage = new n1.a_2(game.atlas.m("buyItemText"));
            isDialog.Q0(purchaseImage);
        }
        else
        {
            n1.a_2 purchaseImage = new n1.a_2(game.atlas.m("noBuyItemText"));
            isDialog.Q0(purchaseImage);
        }


        isDialog.r1().q(10);

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up        = new o1.l_2(game.atlas.m("dialogButton1"));
        buttonStyle.down      = new o1.l_2(game.atlas.m("dialogButton1"));
        buttonStyle.imageUp   = new o1.l_2(game.atlas.m("okText"));
        l1.b_2 okButton       = new ImageButton(buttonStyle);

        isDialog.Q0(okButton);

        okButton.m(new l1.g_2()
        {
            public boolean i (l1.f_2 event, float x, float y, int pointer, int button) {



                if (game.settings.getBoolean("sound.enabled", true ))
                    game.assets.w("audio/backButton.wav", o0.b_2.class).e();
                // OK rebuilds the item list so the buttons and dialog texts pick up the new
                // balance and unlock flags.
                dialogTable.p1();
                buildShopItems();

                // Pairs with the r0(bkg) call made just before the dialog is shown in
                // addUnlockItem.
                ShopScreen.this.mainTable.D0(bkg);
                isDialog.C1();
                return false;
            }
        });

        return isDialog;
    }

    /**
     * Adds one purchasable item whose unlock state lives under key in game.settings as a boolean.
     */
    private void addUnlockItem(String itemName, final int price, final String key) {
        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = new o1.l_2(game.atlas.m("smallButton1"));
        buttonStyle.down = new o1.l_2(game.atlas.m("smallButton2"));
        buttonStyle.imageUp = new o1.l_2(game.atlas.m("chiraText"));
        final ImageButton button = new ImageButton(buttonStyle);


        // Built eagerly with the item, so its message reflects the balance when the list was last
        // built.
        final Dialog isDialog = buildBuyDialog((int)price);

        // Items already unlocked get the same j0(false) call that a successful purchase makes.
        if(game.settings.getBoolean(key,false) == true)
            button.j0(false);

        button.m(new l1.g_2() {
            public boolean i(l1.f_2 event, float x, float y, int pointer, int buttonCode) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                // The price is deducted only when the balance covers it, so this path cannot take
                // the balance below zero.
                if(game.settings.getInteger("numberOfCoins") >= price)
                {
                    // The flag is written before the deduction; both are stored in the same
                    // settings object.
                    game.settings.putBoolean(key, true);
                    game.settings.putInteger("numberOfCoins", game.settings.getInteger("numberOfCoins") - price);
                    button.j0(false);
                }

                    // The dialog is shown whether or not the purchase went through; its text tells
                    // the two cases apart.
                    ShopScreen.this.mainTable.r0(ShopScreen.this.bkg);
                    isDialog.G1(ShopScreen.this.stage);
                return true;

            }
        });

        Window itemWindow = buildItemWindow(itemName, price, button);

        itemTable.Q0(itemWindow).n(30);


    }

    /**
     * Lays out one shop entry: item image, then its price with a coin icon, then the given button
     * below.
     */
    private Window buildItemWindow(String itemImageName, final int itemPrice, ImageButton button)
    {
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new o1.l_2(game.atlas.m("window3"));
        windowStyle.titleFont  = game.whiteFont;
        Window itemWindow = new Window("",windowStyle);


        Table imageTable = new Table();
        itemWindow.Q0(imageTable);

        Table buyTable = new Table();
        itemWindow.Q0(buyTable).o(40);

        n1.a_2 itemImage      = new n1.a_2(game.atlas.m(itemImageName));
        imageTable.Q0(itemImage);

        Table pricetable = new Table();
        Label priceLabel = new Label(String.valueOf(itemPrice),new Label.LabelStyle(game.redFont, Color.e));
        pricetable.Q0(priceLabel);
        n1.a_2 coinImage      = new n1.a_2(game.atlas.m("largeCoin"));
        pricetable.Q0(coinImage).o(10);

        buyTable.Q0(pricetable).o(30);


        buyTable.r1();

        buyTable.Q0(button).q(50);


        return itemWindow;
    }

    /**
     * Runs from the constructor and again after each OK in the buy dialog; every run creates a
     * fresh itemTable and scroll pane.
     */
    private void buildShopItems() {



        itemTable = new Table();
        scrollPane = new ScrollPane(itemTable);
        scrollPane.l1(true, false);
        dialogTable.Q0(scrollPane).u(308, 525);



        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = new o1.l_2(game.atlas.m("smallButton1"));
        buttonStyle.down = new o1.l_2(game.atlas.m("smallButton2"));
        buttonStyle.imageUp = new o1.l_2(game.atlas.m("rib7Text"));
        final ImageButton videoButton = new ImageButton(buttonStyle);



        videoButton.m(new l1.g_2()
        {
            public boolean i (l1.f_2 event, float x , float y, int pointer, int button)
            {


                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
                // Prefers the primary video ad and falls back to the alternate one; if neither is
                // loaded, only the sound plays.
                if (game.adService.isSoundEnabled() == true)
                {
                    game.adService.hideBanner();
                }
                else if (game.adService.isRewardedLoaded())
                {
                    game.adService.loadAds();

                }
                return true;
            }
        });
        // The price label of 1 matches the single coin that render() adds per rewarded video.
        Window addWindow =  buildItemWindow("watchVideoAd",1,videoButton);
        itemTable.Q0(addWindow).n(30);
        itemTable.r1();

        // Entries appear in call order: the video entry first, then balls at 80 coins, then nets
        // at 100.
        addUnlockItem("ball2",80,"isBall2Unlocked");
        itemTable.r1();
        addUnlockItem("ball3",80,"isBall3Unlocked");
        itemTable.r1();
        addUnlockItem("ball4",80,"isBall4Unlocked");

        itemTable.r1();
        addUnlockItem("ball5",80,"isBall5Unlocked");

       itemTable.r1();
        addUnlockItem("net2Icon",100,"isNet2Unlocked");
       itemTable.r1();
        addUnlockItem("net3Icon",100,"isNet3Unlocked");
        itemTable.r1();
        addUnlockItem("net4Icon",100,"isNet4Unlocked");
        itemTable.r1();

        addUnlockItem("net5Icon",100,"isNet5Unlocked");

    }


    // Methods from the Screen Class
    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);


    }

    @Override
    public void resize(int width, int height) {
        game.viewport.p(width,height);
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        // Clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw the background stage of objects
        stage.O();
        stage.Z();

        // The flag is cleared before the coin is added, so each reward adds exactly one coin.
        if (game.adService.isInterstitialLoaded()){
            game.adService.setSoundEnabled(false);
            game.settings.putInteger("numberOfCoins",  game.settings.getInteger("numberOfCoins") + 1);
            // The list is rebuilt, as OK does, so the buy dialogs pick up the new balance.
            dialogTable.p1();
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

        coinLabel.B0(coinText);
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
        whiteTexture.a();
        stage.a();
    }
}
