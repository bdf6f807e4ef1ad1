/*
 * Shows a five-star rating dialog with a reaction image and text, a cancel button and a send
 * button. onCreate sizes the window to its content, inflates the layout and logs an analytics
 * event. It then binds every view field and attaches a FeedbackClickListener with a distinct code
 * to each star and button. updateRating redraws the stars, the button text and the reaction for a
 * chosen rating. The view fields stay null until onCreate has run, so updateRating must only be
 * called after the dialog has been created; before that, its first field check throws.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import anim.AnimatorSetFactory;
import app.indexed.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * The dialog stores no rating number: the current rating exists only as the tint state of the star
 * views.
 */
public final class RatingDialog extends Dialog {
    /**
     * Context given at construction, used for the string and drawable lookups in updateRating and
     * for the analytics instance in onCreate.
     */
    public final Context context;
    /**
     * These fields are null until onCreate binds them. Every read checks for null and throws
     * UninitializedPropertyAccessException naming the field.
     */
    public ImageView rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, reactionEmoji, cancelBtn;
    /**
     * Caption for the reaction image, and the send button, whose label switches between two
     * strings depending on the rating.
     */
    public TextView reactionEmojiText, sendBtn;

    public RatingDialog(Context context) {
        // The RatingDialogTheme style is applied through the superclass constructor, before any
        // view exists.
        super(context, R.style.RatingDialogTheme);
        this.context = context;
    }

    // Highlights the first ratingCount stars and updates the button text and reaction for that rating.
    public final void updateRating(int ratingCount) {
        // Local copy of the context, used by every case below for getString and drawable lookups.
        Context context = this.context;
        // Each case repaints all five stars: stars up to the rating are tinted and the rest have
        // their tint removed, so the result never depends on the previous rating. The drawable and
        // message index is the rating minus one; for example, rating 3 uses app_reation_2_emoji
        // and app_rate_msg_2.
        switch (ratingCount) {
            // Rating 1 tints only the first star and keeps the app_rate_button label used for
            // ratings 1 to 4.
            case 1: {
                ImageView star1 = this.rateStar1;
                if (star1 == null) {
                    // Each throw in this method names the missing property, which points at the
                    // view ID absent from the layout.
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                    throw null;
                } else {
                    // Every tinted star gets the same color string through
                    // AnimatorSetFactory.setTint, so filled stars match at any rating.
                    AnimatorSetFactory.setTint("#6366F1", star1);
                    ImageView star2 = this.rateStar2;
                    if (star2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                        throw null;
                    } else {
                        // Clearing the tint list removes tint left from an earlier, higher rating;
                        // going from 4 to 1 clears stars 2 through 5 here.
                        star2.setImageTintList(null);
                        ImageView star3 = this.rateStar3;
                        if (star3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                            throw null;
                        } else {
                            star3.setImageTintList(null);
                            ImageView star4 = this.rateStar4;
                            if (star4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                                throw null;
                            } else {
                                star4.setImageTintList(null);
                                ImageView star5 = this.rateStar5;
                                if (star5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                                    throw null;
                                } else {
                                    star5.setImageTintList(null);
                                    // The null checks run in a fixed order, so if a later field is
                                    // null, the stars above have already been repainted when the
                                    // exception is thrown.
                                    TextView sendButton = this.sendBtn;
                                    if (sendButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                                        throw null;
                                    } else {
                                        sendButton.setText(context.getString(R.string.app_rate_button));
                                        ImageView emoji = this.reactionEmoji;
                                        if (emoji == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                                            throw null;
                                        } else {
                                            // The reaction image and caption always change
                                            // together; rating 1 pairs app_reation_0_emoji with
                                            // app_rate_msg_0.
                                            emoji.setImageDrawable(CommonUtils.getAppCompatDrawable(context, R.drawable.app_reation_0_emoji));
                                            TextView emojiText = this.reactionEmojiText;
                                            if (emojiText != null) {
                                                emojiText.setText(context.getString(R.string.app_rate_msg_0));
                                                // Every case ends in return or a throw, so the
                                                // switch needs no break statements and no case falls
                                                // through.
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Rating 2: stars 1 and 2 are tinted, and stars 3 to 5 are cleared.
            case 2: {
                ImageView star1 = this.rateStar1;
                if (star1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                    throw null;
                } else {
                    // Tinting goes star by star from 1 upward, each star only after its field's
                    // null check passes.
                    AnimatorSetFactory.setTint("#6366F1", star1);
                    ImageView star2 = this.rateStar2;
                    if (star2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                        throw null;
                    } else {
                        AnimatorSetFactory.setTint("#6366F1", star2);
                        ImageView star3 = this.rateStar3;
                        if (star3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                            throw null;
                        } else {
                            // From star 3 onward the tint is cleared, undoing a previous rating of
                            // 3 or more.
                            star3.setImageTintList(null);
                            ImageView star4 = this.rateStar4;
                            if (star4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                                throw null;
                            } else {
                                star4.setImageTintList(null);
                                ImageView star5 = this.rateStar5;
                                if (star5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                                    throw null;
                                } else {
                                    // Star 5 is cleared at every rating below 5.
                                    star5.setImageTintList(null);
                                    TextView sendButton = this.sendBtn;
                                    if (sendButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                                        throw null;
                                    } else {
                                        sendButton.setText(context.getString(R.string.app_rate_button));
                                        ImageView emoji = this.reactionEmoji;
                                        if (emoji == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                                            throw null;
                                        } else {
                                            // Index 1 for rating 2: app_reation_1_emoji, with
                                            // app_rate_msg_1 just after.
                                            emoji.setImageDrawable(CommonUtils.getAppCompatDrawable(context, R.drawable.app_reation_1_emoji));
                                            TextView emojiText = this.reactionEmojiText;
                                            if (emojiText != null) {
                                                emojiText.setText(context.getString(R.string.app_rate_msg_1));
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Rating 3, the worked example on the switch: the first three stars are tinted, and
            // stars 4 and 5 are cleared.
            case 3: {
                ImageView star1 = this.rateStar1;
                if (star1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                    throw null;
                } else {
                    AnimatorSetFactory.setTint("#6366F1", star1);
                    ImageView star2 = this.rateStar2;
                    if (star2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                        throw null;
                    } else {
                        AnimatorSetFactory.setTint("#6366F1", star2);
                        ImageView star3 = this.rateStar3;
                        if (star3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                            throw null;
                        } else {
                            // Star 3 is the last tinted star at rating 3; at rating 2 this same
                            // view had its tint cleared.
                            AnimatorSetFactory.setTint("#6366F1", star3);
                            ImageView star4 = this.rateStar4;
                            if (star4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                                throw null;
                            } else {
                                // Stars 4 and 5 lose their tint, so a previous rating of 4 or 5 is
                                // undone.
                                star4.setImageTintList(null);
                                ImageView star5 = this.rateStar5;
                                if (star5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                                    throw null;
                                } else {
                                    star5.setImageTintList(null);
                                    TextView sendButton = this.sendBtn;
                                    if (sendButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                                        throw null;
                                    } else {
                                        // Label app_rate_button, shared with ratings 1, 2 and 4.
                                        sendButton.setText(context.getString(R.string.app_rate_button));
                                        ImageView emoji = this.reactionEmoji;
                                        if (emoji == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                                            throw null;
                                        } else {
                                            // Reaction index 2 for rating 3, matching
                                            // app_rate_msg_2 set just after.
                                            emoji.setImageDrawable(CommonUtils.getAppCompatDrawable(context, R.drawable.app_reation_2_emoji));
                                            TextView emojiText = this.reactionEmojiText;
                                            if (emojiText != null) {
                                                emojiText.setText(context.getString(R.string.app_rate_msg_2));
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Rating 4 repeats the rating-3 steps and also tints star 4.
            case 4: {
                ImageView star1 = this.rateStar1;
                if (star1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                    throw null;
                } else {
                    AnimatorSetFactory.setTint("#6366F1", star1);
                    ImageView star2 = this.rateStar2;
                    if (star2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                        throw null;
                    } else {
                        AnimatorSetFactory.setTint("#6366F1", star2);
                        ImageView star3 = this.rateStar3;
                        if (star3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                            throw null;
                        } else {
                            AnimatorSetFactory.setTint("#6366F1", star3);
                            ImageView star4 = this.rateStar4;
                            if (star4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                                throw null;
                            } else {
                                // Star 4 is tinted from rating 4 upward, including the default
                                // case.
                                AnimatorSetFactory.setTint("#6366F1", star4);
                                ImageView star5 = this.rateStar5;
                                if (star5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                                    throw null;
                                } else {
                                    // Only star 5 is cleared at rating 4, so moving from 5 to 4
                                    // dims just that one star.
                                    star5.setImageTintList(null);
                                    TextView sendButton = this.sendBtn;
                                    if (sendButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                                        throw null;
                                    } else {
                                        // Rating 4 is the highest rating that keeps the
                                        // app_rate_button label.
                                        sendButton.setText(context.getString(R.string.app_rate_button));
                                        ImageView emoji = this.reactionEmoji;
                                        if (emoji == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                                            throw null;
                                        } else {
                                            emoji.setImageDrawable(CommonUtils.getAppCompatDrawable(context, R.drawable.app_reation_3_emoji));
                                            TextView emojiText = this.reactionEmojiText;
                                            if (emojiText != null) {
                                                // Caption app_rate_msg_3 pairs with
                                                // app_reation_3_emoji, set just above.
                                                emojiText.setText(context.getString(R.string.app_rate_msg_3));
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Rating 5: all stars are tinted and none are cleared, since no star lies above the
            // rating.
            case 5: {
                ImageView star1 = this.rateStar1;
                if (star1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                    throw null;
                } else {
                    AnimatorSetFactory.setTint("#6366F1", star1);
                    ImageView star2 = this.rateStar2;
                    if (star2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                        throw null;
                    } else {
                        AnimatorSetFactory.setTint("#6366F1", star2);
                        ImageView star3 = this.rateStar3;
                        if (star3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                            throw null;
                        } else {
                            AnimatorSetFactory.setTint("#6366F1", star3);
                            ImageView star4 = this.rateStar4;
                            if (star4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                                throw null;
                            } else {
                                AnimatorSetFactory.setTint("#6366F1", star4);
                                ImageView star5 = this.rateStar5;
                                if (star5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                                    throw null;
                                } else {
                                    // All five stars carry the tint at rating 5, which is also the
                                    // state every out-of-range rating produces.
                                    AnimatorSetFactory.setTint("#6366F1", star5);
                                    TextView sendButton = this.sendBtn;
                                    if (sendButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                                        throw null;
                                    } else {
                                        // The send label switches to app_rate_button_2 only here
                                        // and in the default case, that is, for any rating outside
                                        // 1 to 4.
                                        sendButton.setText(context.getString(R.string.app_rate_button_2));
                                        ImageView emoji = this.reactionEmoji;
                                        if (emoji == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                                            throw null;
                                        } else {
                                            // Rating 5 uses the last reaction index, 4.
                                            emoji.setImageDrawable(CommonUtils.getAppCompatDrawable(context, R.drawable.app_reation_4_emoji));
                                            TextView emojiText = this.reactionEmojiText;
                                            if (emojiText != null) {
                                                // Caption app_rate_msg_4 is shared with the default
                                                // case.
                                                emojiText.setText(context.getString(R.string.app_rate_msg_4));
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any other value, including 0, negative numbers and values above 5, is drawn exactly
            // like rating 5: five tinted stars, app_rate_button_2, app_reation_4_emoji and
            // app_rate_msg_4. updateRating(0) therefore does not clear the stars.
            default: {
                ImageView star1 = this.rateStar1;
                if (star1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                    throw null;
                } else {
                    AnimatorSetFactory.setTint("#6366F1", star1);
                    ImageView star2 = this.rateStar2;
                    if (star2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                        throw null;
                    } else {
                        AnimatorSetFactory.setTint("#6366F1", star2);
                        ImageView star3 = this.rateStar3;
                        if (star3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                            throw null;
                        } else {
                            AnimatorSetFactory.setTint("#6366F1", star3);
                            ImageView star4 = this.rateStar4;
                            if (star4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                                throw null;
                            } else {
                                AnimatorSetFactory.setTint("#6366F1", star4);
                                ImageView star5 = this.rateStar5;
                                if (star5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                                    throw null;
                                } else {
                                    // Star 5 is tinted as well, identical to case 5.
                                    AnimatorSetFactory.setTint("#6366F1", star5);
                                    TextView sendButton = this.sendBtn;
                                    if (sendButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                                        throw null;
                                    } else {
                                        // Same app_rate_button_2 label as rating 5.
                                        sendButton.setText(context.getString(R.string.app_rate_button_2));
                                        ImageView emoji = this.reactionEmoji;
                                        if (emoji == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                                            throw null;
                                        } else {
                                            // The default repeats the rating-5 resources, so
                                            // updateRating(7) shows the same reaction as
                                            // updateRating(5).
                                            emoji.setImageDrawable(CommonUtils.getAppCompatDrawable(context, R.drawable.app_reation_4_emoji));
                                            TextView emojiText = this.reactionEmojiText;
                                            if (emojiText != null) {
                                                // Ends with the same caption as rating 5, and
                                                // returning here finishes the method like every
                                                // other case.
                                                emojiText.setText(context.getString(R.string.app_rate_msg_4));
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height, so the window takes
            // the size of its layout rather than its default size.
            window.setLayout(-2, -2);
        }
        // The layout must be set before the findViewById calls below; otherwise they return null
        // and the wiring throws on rateStar1.
        setContentView(R.layout.app_vol_panel);
        // The event setngRatUs_DlogOpn is logged each time onCreate runs, that is, each time the
        // dialog is created, before any view is bound.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        CommonUtils.logAnalyticsEvent(instance, "setngRatUs_DlogOpn");
        // A missing star, cancel or send ID makes the wiring below throw, while missing reaction
        // IDs surface only later, in updateRating.
        this.cancelBtn = (ImageView) findViewById(R.id.cancel_app_dialog);
        this.sendBtn = (TextView) findViewById(R.id.send_btn);
        this.rateStar1 = (ImageView) findViewById(R.id.rate_star_1);
        this.rateStar2 = (ImageView) findViewById(R.id.rate_star_2);
        this.rateStar3 = (ImageView) findViewById(R.id.rate_star_3);
        this.rateStar4 = (ImageView) findViewById(R.id.rate_star_4);
        this.rateStar5 = (ImageView) findViewById(R.id.rate_star_5);
        this.reactionEmoji = (ImageView) findViewById(R.id.reaction_img);
        this.reactionEmojiText = (TextView) findViewById(R.id.reaction_text);
        // Listener codes run from 0 to 6: stars 1 to 5 get 0 to 4, cancel gets 5 and send gets 6.
        // The star codes are zero-based, while updateRating takes 1 to 5.
        ImageView star1 = this.rateStar1;
        if (star1 != null) {
            // Listeners are attached in star order, so if a later view is missing, the earlier
            // ones are already wired when the exception is thrown.
            star1.setOnClickListener(new FeedbackClickListener(this, 0));
            ImageView star2 = this.rateStar2;
            if (star2 != null) {
                star2.setOnClickListener(new FeedbackClickListener(this, 1));
                ImageView star3 = this.rateStar3;
                if (star3 != null) {
                    // Star 3 gets code 2, keeping each star's code one less than its number.
                    star3.setOnClickListener(new FeedbackClickListener(this, 2));
                    ImageView star4 = this.rateStar4;
                    if (star4 != null) {
                        star4.setOnClickListener(new FeedbackClickListener(this, 3));
                        ImageView star5 = this.rateStar5;
                        if (star5 != null) {
                            // Star 5 gets code 4; the handlers differ only in this code, since
                            // each holds the same dialog.
                            star5.setOnClickListener(new FeedbackClickListener(this, 4));
                            ImageView cancelButton = this.cancelBtn;
                            if (cancelButton != null) {
                                cancelButton.setOnClickListener(new FeedbackClickListener(this, 5));
                                TextView sendButton = this.sendBtn;
                                if (sendButton != null) {
                                    // The send text view, whose label updateRating switches, gets
                                    // the last code, 6.
                                    sendButton.setOnClickListener(new FeedbackClickListener(this, 6));
                                    // onCreate does not call updateRating, so the stars keep the
                                    // layout's own appearance until updateRating is first called.
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                                    throw null;
                                }
                            } else {
                                // Thrown when cancel_app_dialog is missing from the layout; by
                                // then stars 1 to 5 already have listeners.
                                Intrinsics.throwUninitializedPropertyAccessException("cancelBtn");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                throw null;
            }
        } else {
            // Reached when rate_star_1 is missing, before any listener has been attached.
            Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
            throw null;
        }
    }
}
