/*
 * Drives the two player panels shown beside a game board and a dimming overlay with a centered
 * result message. Callers pass players and timers in by logical side (FIRST or SECOND), and
 * getPanel maps each side to the left or right PlayerPanel through the shared SideSwap, so a swap
 * moves a player's name, timer and avatar to the other panel without any other change. The fields
 * stage and statusLabel start out null: attachTo must run before showResult can put its label on
 * screen, and firstDifficulty and secondDifficulty only hold values once setPlayerInfo has run. A
 * subscription made in the constructor reloads both avatars whenever a PLAYER_AVATAR_CHANGED event
 * arrives, using the difficulties from the last setPlayerInfo call.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.dobutsu.DispatchingRunnable;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

import actors.BoardGroup;
import actors.TintedBox;

import align.AlignedOffset;
import align.Alignment;

import anchor.Anchor;

import assets.AssetLoader;

import avatar.AvatarItem;
import avatar.AvatarOption;
import avatar.AvatarSources;
import app.board2.PlayerAvatarOptions;

import display.ImageUtils;
import display.LayoutDirection;

import logging.EngineBuilder;
import logging.EngineBuilderFactory;

import events.EventSubscription;
import events.GameEvent;
import events.GameEventType;
import events.ResultFuture;

import format.Orientation;

import com.google.common.base.Predicate;

import geometry.Bounds;

import input.RunnableClickListener;

import java.util.Objects;

import match.SideSwap;
import match.TimerService;

import outcome.TaskResult;

import players.PlayerType;

import rating.StarRating;
import rating.StarRatings;

import result.GameResult;

import runner.TaskRunner;

import scene.ActorUtils;

import sides.SideNames;

import skin.SkinConfig;

import tasks.TaskQueue;

import com.google.common.base.Strings;

import theme.Theme;

import widgets.WidgetFactory;

@AutoFactory
public final class GameBoardPanel implements BoardView {

    /**
     * Null until the first showResult; it is then replaced on each later call, and the old label
     * is removed from its parent first.
     */
    public Label statusLabel;
    /**
     * Null until attachTo; layoutResult and showResult do nothing with the stage while it is null.
     */
    public boardview.BoardGroup<?, ?, ?> stage;
    /**
     * Kept from setPlayerInfo so the avatar-change subscription can rebuild the computer avatar
     * file names; null means a human player.
     */
    public AIDifficulty firstDifficulty;
    public AIDifficulty secondDifficulty;
    public final GameState gameState;
    public final EngineBuilder logger;
    public final SideNames sideNames;
    public final Theme theme;
    public final AssetManager assets;
    public final WidgetFactory widgetFactory;
    public final SkinConfig skinConfig;
    public final MoveTable matchInfo;
    public final TimerService timerService;
    public final PlayerAvatarOptions playerProfiles;
    public final StarRatings starRatings;
    public final PlayerPanel leftPanel;
    public final PlayerPanel rightPanel;
    /**
     * Black box at 60% alpha, hidden at start; showResult makes it visible and brings it to the
     * front, hideResult hides it again.
     */
    public final Actor overlay;
    /**
     * Read on every getPanel call rather than cached, so a swap takes effect on the next update
     * without rebuilding the panels.
     */
    public final SideSwap sideSwap;

    public GameBoardPanel(
            @Provided EngineBuilderFactory builderFactory,
            @Provided SideNames sideNames,
            @Provided AssetManager assets,
            @Provided SkinConfig skinConfig,
            @Provided WidgetFactory widgetFactory,
            @Provided Theme theme,
            @Provided SideSwap sideSwap,
            @Provided GameState gameState,
            @Provided MoveTable matchInfo,
            @Provided TaskRunner<TaskResult> taskRunner,
            @Provided ResultFuture<GameEvent> resultFuture,
            @Provided TimerService timerService,
            @Provided PlayerAvatarOptions playerProfiles,
            @Provided StarRatings starRatings) {
        this.gameState = gameState;
        this.logger = builderFactory.create(GameBoardPanel.class);
        this.sideNames = sideNames;
        this.theme = theme;
        this.assets = assets;
        this.widgetFactory = widgetFactory;
        this.skinConfig = skinConfig;
        this.matchInfo = matchInfo;
        this.timerService = timerService;
        this.playerProfiles = playerProfiles;
        this.starRatings = starRatings;
        // Handles taps on the name label and avatar of both panels.
        TaskQueue clickTask = new TaskQueue(timerService, resultFuture, taskRunner, 4);
        // Both panels get the same layout mode as their position, which chooses how
        // PlayerPanel.layout places the result group.
        leftPanel = new PlayerPanel(theme, logger, assets, widgetFactory, clickTask, gameState.getLayoutMode());
        rightPanel = new PlayerPanel(theme, logger, assets, widgetFactory, clickTask, gameState.getLayoutMode());
        // A fresh Color is made because its alpha is changed next; BLACK itself is a shared
        // constant and is left untouched.
        Color shadeColor = new Color(Color.BLACK);
        shadeColor.a = 0.6F;
        TintedBox overlayBox = new TintedBox(0, shadeColor);
        this.overlay = overlayBox;
        overlay.setVisible(false);
        this.sideSwap = sideSwap;
        // Matches only avatar-change events; every other event type passes by this subscription.
        Predicate<GameEvent> predicate = new Predicate<GameEvent>() {
            @Override
            public boolean apply(GameEvent event) {
                return event.getType() == GameEventType.PLAYER_AVATAR_CHANGED;
            }

            @Override
            public boolean test(GameEvent gameEvent) {
                return this.apply(gameEvent);
            }
        };
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                updateAvatar(GameSide.FIRST, firstDifficulty);
                updateAvatar(GameSide.SECOND, secondDifficulty);
            }
        };
        resultFuture.subscribe(new EventSubscription(predicate, runnable));
    }

    @Override
    public BoardGroup getLeftStage() {
        return leftPanel.stage;
    }

    @Override
    public void clearPanels() {
        leftPanel.layout();
        rightPanel.layout();
    }

    @Override
    public void setPlayerInfo(String firstName, AIDifficulty firstDifficulty, Integer firstElo, String secondName, AIDifficulty secondDifficulty, Integer secondElo) {
        // The difficulties are stored before the panels are updated, so a later avatar-change
        // event rebuilds the same avatars that updatePanel chose.
        this.firstDifficulty = firstDifficulty;
        this.secondDifficulty = secondDifficulty;
        updatePanel(GameSide.FIRST, firstName, firstDifficulty, firstElo);
        updatePanel(GameSide.SECOND, secondName, secondDifficulty, secondElo);
    }

    @Override
    public void updateTimers(boolean gameOver, int firstSecondsLeft, int secondSecondsLeft) {
        // The label is found by logical side, so after a swap each countdown still lands under the
        // right player.
        updateTimer(getTimerLabel(GameSide.FIRST), gameOver, firstSecondsLeft);
        updateTimer(getTimerLabel(GameSide.SECOND), gameOver, secondSecondsLeft);
    }

    @Override
    public BoardGroup getRightStage() {
        return rightPanel.stage;
    }

    @Override
    public void hideResult() {
        overlay.setVisible(false);
        if (statusLabel != null) {
            statusLabel.remove();
        }
    }

    @Override
    public void showResult(GameResult result, Integer delta) {
        // An undecided result changes nothing, so an overlay already shown stays as it is.
        if (!result.isDecided()) {
            return;
        }
        GameSide winner = result.winner;
        int reason = result.reason;
        String msg;
        // Reason codes 4 and 5 are checked before the winner, so their fixed messages win even
        // when a winner is set.
        if (reason == 4) {
            msg = skinConfig.translate("board_common", "Well Done!");
        } else if (reason == 5) {
            msg = skinConfig.translate("board_common", "Hmm, think again.");
        } else if (winner == null) {
            msg = skinConfig.translate("board_common", "Draw!");
        } else {
            // The winner's side name goes through translation; a null winner, for a result that is
            // otherwise decided, has already been taken as a draw.
            msg = skinConfig.translate("board_common", sideNames.getName(winner));
        }
        if (delta != null) {
            // The delta is appended as text, for example "Draw!" with delta 12 gives "Draw!
            // (+12)".
            msg = msg + " (+" + delta + ")";
        }
        overlay.setVisible(true);
        // Brought to the front so it dims everything else on the stage, including actors added
        // after attachTo.
        overlay.toFront();
        if (statusLabel != null) {
            // Removing the old label first keeps at most one result message on the stage.
            statusLabel.remove();
        }
        // The text color is read now and captured by the lambda, so the label keeps the color
        // current at creation time.
        int color = matchInfo.id;
        SkinConfig skin = widgetFactory.skinConfig;
        // Fails at once with a NullPointerException if the skin has no font, before any label is
        // built.
        Objects.requireNonNull(skin.font);
        statusLabel = widgetFactory.createOverlayLabel(msg, skin.font, () -> color);
        // Without an attached stage the label is created but not shown; a later attachTo does not
        // add it.
        if (stage != null) {
            stage.addActor(statusLabel);
            // Layout runs after addActor so the overlay is sized to the stage and the label is
            // placed at its center.
            layoutResult();
            statusLabel.toFront();
        }
    }

    @Override
    public void updateAnimations(boolean firstTurn, boolean secondTurn) {
        // The side to move blinks its timer icon; the other side's icon fades back to full
        // opacity.
        Image firstIcon = getTimerIcon(GameSide.FIRST);
        animateBlink(firstIcon, firstTurn);
        Image secondIcon = getTimerIcon(GameSide.SECOND);
        animateBlink(secondIcon, secondTurn);
    }

    @Override
    public void updateTurn(GameSide turn, boolean gameOver, boolean allowEdits) {
        GameSide firstSide = GameSide.FIRST;
        updateSide(turn, firstSide, allowEdits);
        GameSide secondSide = GameSide.SECOND;
        updateSide(turn, secondSide, allowEdits);
        // Hidden sides lose their name label and timer icon, while updateSide still controls their
        // timer text and background.
        boolean leftHidden = gameState.isHidden(firstSide);
        boolean rightHidden = gameState.isHidden(secondSide);
        getNameLabel(firstSide).setVisible(!leftHidden);
        if (leftHidden) {
            getTimerIcon(firstSide).setVisible(false);
        }
        getNameLabel(secondSide).setVisible(!rightHidden);
        if (rightHidden) {
            getTimerIcon(secondSide).setVisible(false);
        }
    }

    @Override
    public void saveState() {
        // Result groups are stored by logical side through getPanel, so they follow the player
        // across a side swap.
        gameState.storeResultGroup(GameSide.FIRST, getPanel(GameSide.FIRST).resultGroup);
        gameState.storeResultGroup(GameSide.SECOND, getPanel(GameSide.SECOND).resultGroup);
    }

    @Override
    public void attachTo(boardview.BoardGroup<?, ?, ?> stage) {
        this.stage = stage;
        stage.addActor(overlay);
        // The overlay starts at the stage origin; layoutResult later stretches it to the stage's
        // full size.
        overlay.setPosition(0, 0);
        overlay.toFront();
        // The listener is built with this view and added straight to the stage's listener list.
        TranspositionHistory history = new TranspositionHistory(this);
        stage.listeners.add(history);
    }

    /**
     * Not swapped: FIRST is shown on the right panel and SECOND on the left; swapped: FIRST on the
     * left and SECOND on the right. Every getter below goes through this mapping.
     */
    public final PlayerPanel getPanel(GameSide side) {
        if (side == GameSide.FIRST) {
            return sideSwap.isSwapped() ? leftPanel : rightPanel;
        } else {
            return sideSwap.isSwapped() ? rightPanel : leftPanel;
        }
    }

    public Label getNameLabel(GameSide side) {
        return getPanel(side).nameLabel;
    }

    public Image getTimerIcon(GameSide side) {
        return getPanel(side).timerIcon;
    }

    public final Label getTimerLabel(GameSide side) {
        return getPanel(side).timerLabel;
    }

    /**
     * Safe to call at any time: with no stage it does nothing, and with no label it only resizes
     * the overlay.
     */
    public final void layoutResult() {
        if (stage != null) {
            overlay.setSize(stage.getWidth(), stage.getHeight());
            if (statusLabel != null) {
                // Places the label at the stage midpoint, for example (400, 300) on an 800 by 600
                // stage.
                ActorUtils.setPosition(statusLabel, stage.getWidth() / 2F, stage.getHeight() / 2F);
            }
        }
    }

    /**
     * Old actions are cleared first, so repeated calls don't stack blink loops or leave a fade
     * running against the new one.
     */
    public final void animateBlink(Actor view, boolean turn) {
        view.clearActions();
        Action action;
        if (turn) {
            // One blink cycle lasts 0.6 seconds: 0.2 s fading out, 0.2 s fading in, then 0.2 s
            // held at full opacity, repeated until cleared.
            action = Actions.forever(Actions.sequence(Actions.fadeOut(0.2F), Actions.fadeIn(0.2F), Actions.delay(0.2F)));
        } else {
            action = Actions.fadeIn(0.2F);
        }
        view.addAction(action);
    }

    /**
     * Picks a texture file name from the difficulty and the side's avatar choice, then loads it
     * through the asset manager and sets it on the panel's image.
     */
    public final void updateAvatar(GameSide side, AIDifficulty difficulty) {
        Image avatar = getPanel(side).avatar;
        String avatarStr;
        // A non-null difficulty means a computer player; the difficulty's ordinal is appended, so
        // ordinal 2 with no chosen item gives "AIAvatar2.png".
        if (difficulty != null) {
            PlayerAvatarOptions playerProfileListing = playerProfiles;
            // The avatar map must hold an entry for each player type looked up here, and any
            // chosen item must be an AssetSource, or this throws.
            AvatarOption selected = playerProfileListing.avatarsByPlayer.get(PlayerType.COMPUTER);
            AvatarItem item = selected.item;
            String str = "AIAvatar";
            if (item != null) {
                str = ((AvatarSources.AssetSource) item).assetName;
            }
            avatarStr = str + difficulty.ordinal() + ".png";
        } else if (side == GameSide.FIRST) {
            PlayerAvatarOptions playerProfileListing = playerProfiles;
            AvatarOption selected = playerProfileListing.avatarsByPlayer.get(PlayerType.PLAYER_1);
            if (selected.item == null) {
                avatarStr = "humanAvatar.png";
            } else {
                avatarStr = ((AvatarSources.AssetSource) selected.item).assetName + ".png";
            }
        } else {
            PlayerAvatarOptions playerProfileListing = playerProfiles;
            AvatarOption selected = playerProfileListing.avatarsByPlayer.get(PlayerType.PLAYER_2);
            if (selected.item == null) {
                avatarStr = "humanAvatar2.png";
            } else {
                avatarStr = ((AvatarSources.AssetSource) selected.item).assetName + ".png";
            }
        }
        // Uses getLoadedAsset here, whereas the panels load theirs with loadAsset, so the chosen
        // file is expected to be in the manager already.
        Texture texture = AssetLoader.getLoadedAsset(logger, assets, avatarStr, Texture.class);
        ImageUtils.setTexture(avatar, texture);
    }

    /**
     * Builds the name label text from up to three parts joined by single spaces: the name, the
     * difficulty's star text and a rating.
     */
    public final void updatePanel(GameSide side, String name, AIDifficulty difficulty, Integer elo) {
        String title;
        if (name == null) {
            // With no name, the translated key for the side is shown instead, and it is not
            // truncated.
            title = skinConfig.translate("board_common", sideNames.getKey(side));
        } else {
            // A given name is translated first and then passed to Orientation.truncate with a
            // limit of 6.
            title = Orientation.truncate(skinConfig.translate("board_common", name), 6);
        }
        if (difficulty != null) {
            title = title + " " + difficulty.getStarDescription();
        }
        if (elo != null) {
            StarRating rating = starRatings.getRating(elo.intValue());
            // Five or more stars are shown as a count and one star, for example 7 gives "7★";
            // fewer stars are repeated, so 3 gives "★★★" and 0 gives no star characters.
            String stars = rating.stars >= 5 ? rating.stars + "\u2605" : Strings.repeat("\u2605", rating.stars);
            title = title + " " + stars;
        }
        getPanel(side).nameLabel.setText(title);
        // The avatar is refreshed together with the text, so a change between human and computer
        // also swaps the image.
        updateAvatar(side, difficulty);
    }

    /**
     * The third argument controls visibility: when true, the timer text, timer icon and background
     * of this side are all hidden.
     */
    public final void updateSide(GameSide turn, GameSide side, boolean gameOver) {
        boolean hidden = gameState.isHidden(side);
        // The icon shows only for the side to move that is not hidden and only when the third
        // argument is false.
        getPanel(side).timerIcon.setVisible(!gameOver && (side == turn) && !hidden);
        // The side to move gets full opacity and the other side half. The alpha action has no
        // duration, so it snaps to the new value instead of fading.
        float alpha = side == turn ? 1 : 0.5F;
        Action action = Actions.alpha(alpha);
        Label label = getPanel(side).timerLabel;
        label.addAction(action);
        label.setVisible(!gameOver);
        getPanel(side).background.setVisible(!gameOver);
    }

    /**
     * Fills in the countdown text and picks the color; with gameOver set the text is cleared.
     */
    public final void updateTimer(Label label, boolean gameOver, int timeLeft) {
        String matchStr;
        if (gameOver) {
            matchStr = "";
        } else {
            matchStr = Orientation.formatTime(timeLeft);
        }
        label.setText(matchStr);
        // setColor replaces the whole color, alpha included, so the alpha set by updateSide's fade
        // is saved here and restored afterwards.
        float alpha = label.getColor().a;
        // The warning color is used below ten seconds: 10 stays in the normal text color and 9
        // turns to the warning color. A finished game always uses the normal color.
        if (gameOver || timeLeft >= 10) {
            label.setColor(ActorUtils.toGdxColor(theme.getPalette().getTextColor()));
        } else {
            label.setColor(ActorUtils.toGdxColor(theme.getPalette().getWarningColor()));
        }
        label.getColor().a = alpha;
    }

    @Override
    public void onSettingChanged(GameSettingsType type, String value) {

    }

    /**
     * Holds the actors of one player panel in their own group, and places them with layout for
     * either text direction.
     */
    public static class PlayerPanel {

        /**
         * The panel's root group; getLeftStage and getRightStage hand it out for the owner to
         * place on screen.
         */
        public final BoardGroup stage;
        public final Actor background;
        public final Label timerLabel;
        public final Label nameLabel;
        public final Image timerIcon;
        public final Image avatar;
        /**
         * A 110 by 80 group that saveState passes to the game state; layout positions it but
         * nothing is added to it here.
         */
        public final BoardGroup resultGroup;
        /**
         * The layout mode taken at construction; layout compares it with 1 in right-to-left mode
         * and with 2 otherwise to place the result group.
         */
        public final int position;

        public PlayerPanel(Theme theme, EngineBuilder logger, AssetManager assets, WidgetFactory widgetFactory, Runnable onClick, int direction) {
            // Actors are added in drawing order, so later ones are drawn on top: background, timer
            // text, name, timer icon, avatar, then the result group.
            this.stage = new BoardGroup();
            this.background = new TintedBox(8, ActorUtils.toGdxColor(theme.getPalette().getBackgroundColor()));
            background.setSize(160, 100);
            stage.addActor(background);
            this.timerLabel = widgetFactory.createLabel("00:00", widgetFactory.skinConfig.getLabelStyle());
            timerLabel.setColor(ActorUtils.toGdxColor(theme.getPalette().getTextColor()));
            stage.addActor(timerLabel);
            // The placeholder text gives the label a starting size; layout uses whatever size the
            // label has when it runs.
            this.nameLabel = widgetFactory.createLabel("Player Name (XX)", widgetFactory.skinConfig.getLabelStyle());
            RunnableClickListener nameListener = new RunnableClickListener(onClick);
            nameLabel.addListener(nameListener);
            stage.addActor(nameLabel);
            // Textures are loaded through the shared asset manager, so both panels ask for the
            // same file names.
            Texture icon = AssetLoader.loadAsset(logger, assets, "timerIcon.png", Texture.class, true);
            this.timerIcon = new Image(icon);
            timerIcon.setSize(64, 64);
            stage.addActor(timerIcon);
            Texture defaultAvatar = AssetLoader.loadAsset(logger, assets, "humanAvatar.png", Texture.class, true);
            this.avatar = new Image(defaultAvatar);
            RunnableClickListener avatarListener = new RunnableClickListener(onClick);
            avatar.addListener(avatarListener);
            avatar.setSize(140, 140);
            stage.addActor(avatar);
            // A dispatching listener bound to this panel with the code 1 is added to the group's
            // listener list.
            DispatchingRunnable runnable = new DispatchingRunnable(this, 1);
            stage.listeners.add(runnable);
            this.resultGroup = new BoardGroup();
            resultGroup.setSize(110, 80);
            stage.addActor(resultGroup);
            this.position = direction;
        }

        /**
         * Every actor is placed the same way: a base offset is computed, then the parent anchor
         * subtracts half the parent size (MID) or all of it (TRAILING), and the self anchor adds
         * half the actor's size (MID) or all of it (TRAILING). The group must be sized before this
         * runs, and a name change after it won't move the label.
         */
        public void layout() {
            Alignment center = Alignment.MID;
            Alignment trailing = Alignment.TRAILING;
            // The group's own bounds are the parent size for every actor below.
            Bounds bounds = ActorUtils.getBounds(stage);
            // The right-to-left branch stacks the actors around the center of the group, while the
            // other branch lines them up along the row from fixed edge offsets.
            if (LayoutDirection.isRtl()) {
                // Name and avatar share the upper row; background, timer and timer icon sit below.
                float halfHeight = bounds.height / 2.0F;
                // On a 600 tall group halfHeight is 300, so the upper row sits 150 above the
                // centered position.
                float upperRowY = halfHeight - 150.0F;

                Bounds nameBounds = ActorUtils.getBounds(nameLabel);
                Anchor nameAnchor = Anchor.self();
                Anchor nameParentAnchor = Anchor.parent();
                float nameWidth = nameBounds.width;
                Alignment nameAlignmentX = (Alignment) nameAnchor.horizontal;
                float nameParentWidth = bounds.width;
                Alignment nameParentAlignmentX = (Alignment) nameParentAnchor.horizontal;
                float nameHeight = nameBounds.height;
                Alignment nameAlignmentY = (Alignment) nameAnchor.vertical;
                float nameParentHeight = bounds.height;
                Alignment nameParentAlignmentY = (Alignment) nameParentAnchor.vertical;
                // Example on a 400 wide group with a 100 wide name: base x is 200 - 50 + 166 =
                // 316; with a MID parent anchor this becomes 116, and with a MID self anchor as
                // well it becomes 166.
                float nameX = nameParentWidth / 2.0F - nameWidth / 2.0F + 166.0F;
                if (nameParentAlignmentX == center) {
                    nameParentWidth /= 2.0F;
                    nameX -= nameParentWidth;
                } else if (nameParentAlignmentX == trailing) {
                    nameX -= nameParentWidth;
                }
                if (nameAlignmentX == center) {
                    nameWidth /= 2.0F;
                    nameX += nameWidth;
                } else if (nameAlignmentX == trailing) {
                    nameX += nameWidth;
                }
                // With a 600 tall group and a 40 tall label, base y is 300 - 20 + 150 = 430 before
                // the anchor steps.
                float nameY = nameParentHeight / 2.0F - nameHeight / 2.0F + upperRowY;
                if (nameParentAlignmentY == center) {
                    nameParentHeight /= 2.0F;
                    nameY -= nameParentHeight;
                } else if (nameParentAlignmentY == trailing) {
                    nameY -= nameParentHeight;
                }
                if (nameAlignmentY == center) {
                    nameHeight /= 2.0F;
                    nameY += nameHeight;
                } else if (nameAlignmentY == trailing) {
                    nameY += nameHeight;
                }
                ActorUtils.setPosition(nameLabel, nameX, nameY);

                Bounds avatarBounds = ActorUtils.getBounds(avatar);
                Anchor avatarAnchor = Anchor.self();
                Anchor avatarParentAnchor = Anchor.parent();
                float avatarWidth = avatarBounds.width;
                Alignment avatarAlignmentX = (Alignment) avatarAnchor.horizontal;
                float avatarParentWidth = bounds.width;
                Alignment avatarParentAlignmentX = (Alignment) avatarParentAnchor.horizontal;
                float avatarHeight = avatarBounds.height;
                Alignment avatarAlignmentY = (Alignment) avatarAnchor.vertical;
                float avatarParentHeight = bounds.height;
                Alignment avatarParentAlignmentY = (Alignment) avatarParentAnchor.vertical;
                // The avatar is centered 120 to the left of the middle, while the name is centered
                // 166 to the right, so the two sit side by side on the upper row.
                float avatarX = avatarParentWidth / 2.0F - avatarWidth / 2.0F - 120.0F;
                if (avatarParentAlignmentX == center) {
                    avatarParentWidth /= 2.0F;
                    avatarX -= avatarParentWidth;
                } else if (avatarParentAlignmentX == trailing) {
                    avatarX -= avatarParentWidth;
                }
                if (avatarAlignmentX == center) {
                    avatarWidth /= 2.0F;
                    avatarX += avatarWidth;
                } else if (avatarAlignmentX == trailing) {
                    avatarX += avatarWidth;
                }
                float avatarY = avatarParentHeight / 2.0F - avatarHeight / 2.0F + upperRowY;
                if (avatarParentAlignmentY == center) {
                    avatarParentHeight /= 2.0F;
                    avatarY -= avatarParentHeight;
                } else if (avatarParentAlignmentY == trailing) {
                    avatarY -= avatarParentHeight;
                }
                if (avatarAlignmentY == center) {
                    avatarHeight /= 2.0F;
                    avatarY += avatarHeight;
                } else if (avatarAlignmentY == trailing) {
                    avatarY += avatarHeight;
                }
                ActorUtils.setPosition(avatar, avatarX, avatarY);

                // Layout mode 1 puts the result group's base y at 200; any other mode uses 0. Both
                // take x from the aligned offset.
                if (position == 1) {
                    Bounds resultBounds = ActorUtils.getBounds(resultGroup);
                    Anchor resultAnchor = Anchor.self();
                    Anchor resultParentAnchor = Anchor.parent();
                    AlignedOffset resultOffsetX = new AlignedOffset(resultBounds.width, (Alignment) resultAnchor.horizontal, bounds.width, (Alignment) resultParentAnchor.horizontal);
                    float resultHeight = resultBounds.height;
                    Alignment resultAlignmentY = (Alignment) resultAnchor.vertical;
                    float resultParentHeight = bounds.height;
                    Alignment resultParentAlignmentY = (Alignment) resultParentAnchor.vertical;
                    float resultY = 200.0F;
                    float resultX = resultOffsetX.resolve();
                    if (resultParentAlignmentY == center) {
                        resultParentHeight /= 2.0F;
                        // Setting resultY to 200 minus the parent height has the same effect as
                        // subtracting from the base, because the base here is the constant 200.
                        resultY = 200.0F - resultParentHeight;
                    } else if (resultParentAlignmentY == trailing) {
                        resultY = 200.0F - resultParentHeight;
                    }
                    if (resultAlignmentY == center) {
                        resultHeight /= 2.0F;
                        resultY += resultHeight;
                    } else if (resultAlignmentY == trailing) {
                        resultY += resultHeight;
                    }
                    ActorUtils.setPosition(resultGroup, resultX, resultY);
                } else {
                    Bounds resultBounds = ActorUtils.getBounds(resultGroup);
                    Anchor resultAnchor = Anchor.self();
                    Anchor resultParentAnchor = Anchor.parent();
                    AlignedOffset resultOffsetX = new AlignedOffset(resultBounds.width, (Alignment) resultAnchor.horizontal, bounds.width, (Alignment) resultParentAnchor.horizontal);
                    float resultHeight = resultBounds.height;
                    Alignment resultAlignmentY = (Alignment) resultAnchor.vertical;
                    float resultParentHeight = bounds.height;
                    Alignment resultParentAlignmentY = (Alignment) resultParentAnchor.vertical;
                    float resultY = 0.0F;
                    float resultX = resultOffsetX.resolve();
                    if (resultParentAlignmentY == center) {
                        resultParentHeight /= 2.0F;
                        resultY = 0.0F - resultParentHeight;
                    } else if (resultParentAlignmentY == trailing) {
                        resultY = 0.0F - resultParentHeight;
                    }
                    if (resultAlignmentY == center) {
                        resultHeight /= 2.0F;
                        resultY += resultHeight;
                    } else if (resultAlignmentY == trailing) {
                        resultY += resultHeight;
                    }
                    ActorUtils.setPosition(resultGroup, resultX, resultY);
                }

                // On a 600 tall group the lower row offset is 300 - 330 = -30, so background,
                // timer and icon sit below the center.
                float lowerRowY = halfHeight - 330.0F;
                Bounds bgBounds = ActorUtils.getBounds(background);
                Anchor bgAnchor = Anchor.self();
                Anchor bgParentAnchor = Anchor.parent();
                float bgWidth = bgBounds.width;
                Alignment bgAlignmentX = (Alignment) bgAnchor.horizontal;
                float bgParentWidth = bounds.width;
                Alignment bgParentAlignmentX = (Alignment) bgParentAnchor.horizontal;
                float bgHeight = bgBounds.height;
                Alignment bgAlignmentY = (Alignment) bgAnchor.vertical;
                float bgParentHeight = bounds.height;
                Alignment bgParentAlignmentY = (Alignment) bgParentAnchor.vertical;
                // Background, timer text and timer icon share the same +30 horizontal shift, so
                // all three are centered on one vertical line.
                float bgX = bgParentWidth / 2.0F - bgWidth / 2.0F + 30.0F;
                if (bgParentAlignmentX == center) {
                    bgParentWidth /= 2.0F;
                    bgX -= bgParentWidth;
                } else if (bgParentAlignmentX == trailing) {
                    bgX -= bgParentWidth;
                }
                if (bgAlignmentX == center) {
                    bgWidth /= 2.0F;
                    bgX += bgWidth;
                } else if (bgAlignmentX == trailing) {
                    bgX += bgWidth;
                }
                float bgY = bgParentHeight / 2.0F - bgHeight / 2.0F + lowerRowY;
                if (bgParentAlignmentY == center) {
                    bgParentHeight /= 2.0F;
                    bgY -= bgParentHeight;
                } else if (bgParentAlignmentY == trailing) {
                    bgY -= bgParentHeight;
                }
                if (bgAlignmentY == center) {
                    bgHeight /= 2.0F;
                    bgY += bgHeight;
                } else if (bgAlignmentY == trailing) {
                    bgY += bgHeight;
                }
                ActorUtils.setPosition(background, bgX, bgY);

                Bounds timerBounds = ActorUtils.getBounds(timerLabel);
                Anchor timerAnchor = Anchor.self();
                Anchor timerParentAnchor = Anchor.parent();
                float timerWidth = timerBounds.width;
                Alignment timerAlignmentX = (Alignment) timerAnchor.horizontal;
                float timerParentWidth = bounds.width;
                Alignment timerParentAlignmentX = (Alignment) timerParentAnchor.horizontal;
                float timerHeight = timerBounds.height;
                Alignment timerAlignmentY = (Alignment) timerAnchor.vertical;
                float timerParentHeight = bounds.height;
                Alignment timerParentAlignmentY = (Alignment) timerParentAnchor.vertical;
                float timerX = timerParentWidth / 2.0F - timerWidth / 2.0F + 30.0F;
                if (timerParentAlignmentX == center) {
                    timerParentWidth /= 2.0F;
                    timerX -= timerParentWidth;
                } else if (timerParentAlignmentX == trailing) {
                    timerX -= timerParentWidth;
                }
                if (timerAlignmentX == center) {
                    timerWidth /= 2.0F;
                    timerX += timerWidth;
                } else if (timerAlignmentX == trailing) {
                    timerX += timerWidth;
                }
                float timerY = timerParentHeight / 2.0F - timerHeight / 2.0F + lowerRowY;
                if (timerParentAlignmentY == center) {
                    timerParentHeight /= 2.0F;
                    timerY -= timerParentHeight;
                } else if (timerParentAlignmentY == trailing) {
                    timerY -= timerParentHeight;
                }
                if (timerAlignmentY == center) {
                    timerHeight /= 2.0F;
                    timerY += timerHeight;
                } else if (timerAlignmentY == trailing) {
                    timerY += timerHeight;
                }
                ActorUtils.setPosition(timerLabel, timerX, timerY);

                Bounds iconBounds = ActorUtils.getBounds(timerIcon);
                Anchor iconAnchor = Anchor.self();
                Anchor iconParentAnchor = Anchor.parent();
                float iconWidth = iconBounds.width;
                Alignment iconAlignmentX = (Alignment) iconAnchor.horizontal;
                float iconParentWidth = bounds.width;
                Alignment iconParentAlignmentX = (Alignment) iconParentAnchor.horizontal;
                float iconHeight = iconBounds.height;
                Alignment iconAlignmentY = (Alignment) iconAnchor.vertical;
                float iconParentHeight = bounds.height;
                Alignment iconParentAlignmentY = (Alignment) iconParentAnchor.vertical;
                // The icon sits 100 below the timer row, for example -130 when the lower row is at
                // -30.
                float iconRowY = lowerRowY - 100.0F;
                float iconX = iconParentWidth / 2.0F - iconWidth / 2.0F + 30.0F;
                if (iconParentAlignmentX == center) {
                    iconParentWidth /= 2.0F;
                    iconX -= iconParentWidth;
                } else if (iconParentAlignmentX == trailing) {
                    iconX -= iconParentWidth;
                }
                if (iconAlignmentX == center) {
                    iconWidth /= 2.0F;
                    iconX += iconWidth;
                } else if (iconAlignmentX == trailing) {
                    iconX += iconWidth;
                }
                float iconY = iconParentHeight / 2.0F - iconHeight / 2.0F + iconRowY;
                if (iconParentAlignmentY == center) {
                    iconParentHeight /= 2.0F;
                    iconY -= iconParentHeight;
                } else if (iconParentAlignmentY == trailing) {
                    iconY -= iconParentHeight;
                }
                if (iconAlignmentY == center) {
                    iconHeight /= 2.0F;
                    iconY += iconHeight;
                } else if (iconAlignmentY == trailing) {
                    iconY += iconHeight;
                }
                ActorUtils.setPosition(timerIcon, iconX, iconY);
            } else {
                Bounds bgBounds = ActorUtils.getBounds(background);
                Anchor bgAnchor = Anchor.self();
                Anchor bgParentAnchor = Anchor.parent();
                float bgWidth = bgBounds.width;
                Alignment bgAlignmentX = (Alignment) bgAnchor.horizontal;
                float bgParentWidth = bounds.width;
                Alignment bgParentAlignmentX = (Alignment) bgParentAnchor.horizontal;
                AlignedOffset bgOffsetY = new AlignedOffset(bgBounds.height, (Alignment) bgAnchor.vertical, bounds.height, (Alignment) bgParentAnchor.vertical);
                // Measured from the right edge: on an 800 wide group the 160 wide background
                // starts at 800 - 160 - 30 = 610 before the anchor steps.
                float bgX = bgParentWidth - bgWidth - 30.0F;
                if (bgParentAlignmentX == center) {
                    bgParentWidth /= 2.0F;
                    bgX -= bgParentWidth;
                } else if (bgParentAlignmentX == trailing) {
                    bgX -= bgParentWidth;
                }
                if (bgAlignmentX == center) {
                    bgWidth /= 2.0F;
                    bgX += bgWidth;
                } else if (bgAlignmentX == trailing) {
                    bgX += bgWidth;
                }
                // Outside right-to-left mode every vertical position comes from an AlignedOffset,
                // with no extra row offset.
                ActorUtils.setPosition(background, bgX, bgOffsetY.resolve());

                Bounds timerBounds = ActorUtils.getBounds(timerLabel);
                Anchor timerAnchor = Anchor.self();
                Anchor timerParentAnchor = Anchor.parent();
                float timerWidth = timerBounds.width;
                Alignment timerAlignmentX = (Alignment) timerAnchor.horizontal;
                float timerParentWidth = bounds.width;
                Alignment timerParentAlignmentX = (Alignment) timerParentAnchor.horizontal;
                AlignedOffset timerOffsetY = new AlignedOffset(timerBounds.height, (Alignment) timerAnchor.vertical, bounds.height, (Alignment) timerParentAnchor.vertical);
                // The timer text sits 52 from the right edge, 22 further in than the background's
                // 30.
                float timerX = timerParentWidth - timerWidth - 52.0F;
                if (timerParentAlignmentX == center) {
                    timerParentWidth /= 2.0F;
                    timerX -= timerParentWidth;
                } else if (timerParentAlignmentX == trailing) {
                    timerX -= timerParentWidth;
                }
                if (timerAlignmentX == center) {
                    timerWidth /= 2.0F;
                    timerX += timerWidth;
                } else if (timerAlignmentX == trailing) {
                    timerX += timerWidth;
                }
                ActorUtils.setPosition(timerLabel, timerX, timerOffsetY.resolve());

                Bounds iconBounds = ActorUtils.getBounds(timerIcon);
                Anchor iconAnchor = Anchor.self();
                Anchor iconParentAnchor = Anchor.parent();
                float iconWidth = iconBounds.width;
                Alignment iconAlignmentX = (Alignment) iconAnchor.horizontal;
                float iconParentWidth = bounds.width;
                Alignment iconParentAlignmentX = (Alignment) iconParentAnchor.horizontal;
                AlignedOffset iconOffsetY = new AlignedOffset(iconBounds.height, (Alignment) iconAnchor.vertical, bounds.height, (Alignment) iconParentAnchor.vertical);
                // The 64 wide timer icon sits 210 from the right edge; on an 800 wide group that
                // gives x = 800 - 64 - 210 = 526.
                float iconX = iconParentWidth - iconWidth - 210.0F;
                if (iconParentAlignmentX == center) {
                    iconParentWidth /= 2.0F;
                    iconX -= iconParentWidth;
                } else if (iconParentAlignmentX == trailing) {
                    iconX -= iconParentWidth;
                }
                if (iconAlignmentX == center) {
                    iconWidth /= 2.0F;
                    iconX += iconWidth;
                } else if (iconAlignmentX == trailing) {
                    iconX += iconWidth;
                }
                ActorUtils.setPosition(timerIcon, iconX, iconOffsetY.resolve());

                Bounds nameBounds = ActorUtils.getBounds(nameLabel);
                Anchor nameAnchor = Anchor.self();
                Anchor nameParentAnchor = Anchor.parent();
                float nameWidth = nameBounds.width;
                Alignment nameAlignmentX = (Alignment) nameAnchor.horizontal;
                float nameParentWidth = bounds.width;
                Alignment nameParentAlignmentX = (Alignment) nameParentAnchor.horizontal;
                AlignedOffset nameOffsetY = new AlignedOffset(nameBounds.height, (Alignment) nameAnchor.vertical, bounds.height, (Alignment) nameParentAnchor.vertical);
                // Name and avatar are measured from the left edge, at fixed offsets of 186 and 30,
                // so the 140 wide avatar ends at 170, just before the name.
                float nameX = 186.0F;
                if (nameParentAlignmentX == center) {
                    nameParentWidth /= 2.0F;
                    nameX = 186.0F - nameParentWidth;
                } else if (nameParentAlignmentX == trailing) {
                    nameX = 186.0F - nameParentWidth;
                }
                if (nameAlignmentX == center) {
                    nameWidth /= 2.0F;
                    nameX += nameWidth;
                } else if (nameAlignmentX == trailing) {
                    nameX += nameWidth;
                }
                ActorUtils.setPosition(nameLabel, nameX, nameOffsetY.resolve());

                Bounds avatarBounds = ActorUtils.getBounds(avatar);
                Anchor avatarAnchor = Anchor.self();
                Anchor avatarParentAnchor = Anchor.parent();
                float avatarWidth = avatarBounds.width;
                Alignment avatarAlignmentX = (Alignment) avatarAnchor.horizontal;
                float avatarParentWidth = bounds.width;
                Alignment avatarParentAlignmentX = (Alignment) avatarParentAnchor.horizontal;
                AlignedOffset avatarOffsetY = new AlignedOffset(avatarBounds.height, (Alignment) avatarAnchor.vertical, bounds.height, (Alignment) avatarParentAnchor.vertical);
                float avatarX = 30.0F;
                if (avatarParentAlignmentX == center) {
                    avatarParentWidth /= 2.0F;
                    avatarX = 30.0F - avatarParentWidth;
                } else if (avatarParentAlignmentX == trailing) {
                    avatarX = 30.0F - avatarParentWidth;
                }
                if (avatarAlignmentX == center) {
                    avatarWidth /= 2.0F;
                    avatarX += avatarWidth;
                } else if (avatarAlignmentX == trailing) {
                    avatarX += avatarWidth;
                }
                ActorUtils.setPosition(avatar, avatarX, avatarOffsetY.resolve());

                // Layout mode 2 places the result group on both axes by aligned offsets alone; any
                // other mode puts it 310 from the right edge.
                if (position == 2) {
                    Bounds resultBounds = ActorUtils.getBounds(resultGroup);
                    Anchor resultAnchor = Anchor.self();
                    Anchor resultParentAnchor = Anchor.parent();
                    AlignedOffset resultOffsetX = new AlignedOffset(resultBounds.width, (Alignment) resultAnchor.horizontal, bounds.width, (Alignment) resultParentAnchor.horizontal);
                    AlignedOffset resultOffsetY = new AlignedOffset(resultBounds.height, (Alignment) resultAnchor.vertical, bounds.height, (Alignment) resultParentAnchor.vertical);
                    ActorUtils.setPosition(resultGroup, resultOffsetX.resolve(), resultOffsetY.resolve());
                } else {
                    Bounds resultBounds = ActorUtils.getBounds(resultGroup);
                    Anchor resultAnchor = Anchor.self();
                    Anchor resultParentAnchor = Anchor.parent();
                    float resultWidth = resultBounds.width;
                    Alignment resultAlignmentX = (Alignment) resultAnchor.horizontal;
                    float resultParentWidth = bounds.width;
                    Alignment resultParentAlignmentX = (Alignment) resultParentAnchor.horizontal;
                    AlignedOffset resultOffsetY = new AlignedOffset(resultBounds.height, (Alignment) resultAnchor.vertical, bounds.height, (Alignment) resultParentAnchor.vertical);
                    // Example: on an 800 wide group the 110 wide result group gets x = 800 - 110 -
                    // 310 = 380 before the anchor steps.
                    float resultX = resultParentWidth - resultWidth - 310.0F;
                    if (resultParentAlignmentX == center) {
                        resultParentWidth /= 2.0F;
                        resultX -= resultParentWidth;
                    } else if (resultParentAlignmentX == trailing) {
                        resultX -= resultParentWidth;
                    }
                    if (resultAlignmentX == center) {
                        resultWidth /= 2.0F;
                        resultX += resultWidth;
                    } else if (resultAlignmentX == trailing) {
                        resultX += resultWidth;
                    }
                    ActorUtils.setPosition(resultGroup, resultX, resultOffsetY.resolve());
                }
            }
        }
    }
}
