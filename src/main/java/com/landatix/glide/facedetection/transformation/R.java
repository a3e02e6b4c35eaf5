package com.landatix.glide.facedetection.transformation;

public final class R {
    public static final class attr {
        /**
         * <p><code>enum</code> attribute specifying the relative size of the button. The value can
         * be one of:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * <tr><td><code>wide</code></td><td><code>0</code></td><td>The button is longer.</td></tr>
         * <tr><td><code>standard</code></td><td><code>1</code></td><td>The button has standard
         * length.</td></tr>
         * <tr><td><code>icon_only</code></td><td><code>2</code></td><td>The button shows only the
         * Google "G" icon.</td></tr>
         * </table>
         */
        public static final int buttonSize = 2130968679;
        /**
         * <p>
         * Optional boolean attribute to set whether or not the image/drawable should be cropped to
         * an oval shape. Only applies to ImageView-derived types.
         * </p>
         */
        public static final int circleCrop = 2130968752;
        /**
         * <p><code>enum</code> attribute specifying the color scheme for the button. The available
         * options are:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * <tr><td><code>light</code></td><td><code>0</code></td><td>Light button with dark
         * text.</td></tr>
         * <tr><td><code>dark</code></td><td><code>1</code></td><td>Dark button with light
         * text.</td></tr>
         * <tr><td><code>auto</code></td><td><code>2</code></td><td>Automatically adjust button
         * appearance based on context.</td></tr>
         * </table>
         */
        public static final int colorScheme = 2130968778;
        /**
         * <p>
         * Optional floating point value to specify the view's width:height aspect ratio.
         * </p>
         */
        public static final int imageAspectRatio = 2130968910;
        /**
         * <p>
         * Optional boolean attribute to set whether or not the aspect ratio should be automatically
         * adjusted.
         * </p>
         */
        public static final int imageAspectRatioAdjust = 2130968911;
        /**
         * Specifies the scopes to request on the sign-in button.
         */
        public static final int scopeUris = 2130969036;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099726;
        public static final int common_google_signin_btn_text_dark_default = 2131099727;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099728;
        public static final int common_google_signin_btn_text_dark_focused = 2131099729;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099730;
        public static final int common_google_signin_btn_text_light = 2131099731;
        public static final int common_google_signin_btn_text_light_default = 2131099732;
        public static final int common_google_signin_btn_text_light_disabled = 2131099733;
        public static final int common_google_signin_btn_text_light_focused = 2131099734;
        public static final int common_google_signin_btn_text_light_pressed = 2131099735;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230879;
        public static final int common_google_signin_btn_icon_dark = 2131230880;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230881;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230882;
        public static final int common_google_signin_btn_icon_light = 2131230885;
        public static final int common_google_signin_btn_icon_light_focused = 2131230886;
        public static final int common_google_signin_btn_icon_light_normal = 2131230887;
        public static final int common_google_signin_btn_text_dark = 2131230889;
        public static final int common_google_signin_btn_text_dark_focused = 2131230890;
        public static final int common_google_signin_btn_text_dark_normal = 2131230891;
        public static final int common_google_signin_btn_text_light = 2131230894;
        public static final int common_google_signin_btn_text_light_focused = 2131230895;
        public static final int common_google_signin_btn_text_light_normal = 2131230896;
    }
    public static final class id {
        /**
         * <p>
         * The image is cropped to maintain screen height and adjust width based on the configured
         * imageAspectRatio.
         * </p>
         */
        public static final int adjust_height = 2131361881;
        /**
         * <p>
         * The image is cropped to maintain screen width and adjust height based on the configured
         * imageAspectRatio.
         * </p>
         */
        public static final int adjust_width = 2131361882;
        /**
         * Automatically adjust button appearance based on context.
         */
        public static final int auto = 2131361893;
        /**
         * Dark button with light text.
         */
        public static final int dark = 2131361967;
        /**
         * A button with the Google logo only. No text will be displayed.
         */
        public static final int icon_only = 2131362054;
        /**
         * Light button with dark text.
         */
        public static final int light = 2131362091;
        /**
         * No aspect ratio adjustment; the view start width and height are used as is.
         */
        public static final int none = 2131362163;
        /**
         * The button length is set to a fixed width.
         */
        public static final int standard = 2131362271;
        /**
         * The button is longer, to show as much text as possible.
         */
        public static final int wide = 2131362338;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131427336;
    }
    public static final class string {
        public static final int app_name = 2131755038;
        /**
         * User-visible text for one of the action buttons shown with the "enable the API via Google
         * Developer Console" error message.  In this case the button is used to open the Google
         * Developer Console.  It allows the user to enable the API.
         *
         */
        public static final int common_google_play_services_enable_button = 2131755087;
        /**
         * User-visible text to instruct the user to enable the API via Google Developer Console.
         */
        public static final int common_google_play_services_enable_text = 2131755088;
        /**
         * User-visible title for a dialog indicating that the user must
         * enable an API in the Google Developer Console.
         */
        public static final int common_google_play_services_enable_title = 2131755089;
        /**
         * User-visible text for one of the action buttons shown with the "install or update Google
         * Play services" error message.  In this case the button is used to redirect the user to
         * the Google Play application. It allows the user to install or update Google Play services.
         *
         */
        public static final int common_google_play_services_install_button = 2131755090;
        /**
         * Title for the notification presented to the user to install Google Play services (might
         * be an update or a first install).
         *
         */
        public static final int common_google_play_services_install_title = 2131755092;
        /**
         * Short message for Google Play services notification ticker.
         *
         */
        public static final int common_google_play_services_notification_ticker = 2131755094;
        /**
         * User-visible error message for an unknown issue with Google Play services.
         *
         */
        public static final int common_google_play_services_unknown_issue = 2131755095;
        /**
         * <p>
         * User-visible text for the error message for the case where the device is running a
         * version of Android which is no longer supported.
         * </p>
         */
        public static final int common_google_play_services_unsupported_text = 2131755096;
        /**
         * User-visible text for one of the action buttons shown with the "update Google Play services"
         * error message.  In this case the button is used to redirect the user to the Google Play
         * application. It allows the user to update Google Play services to the latest version.
         *
         */
        public static final int common_google_play_services_update_button = 2131755097;
        /**
         * User-visible text to instruct the user to update Google Play services via Google Play.
         *
         */
        public static final int common_google_play_services_update_text = 2131755098;
        /**
         * Title for a dialog indicating that the user must update Google Play services in order to
         * continue using an app or feature.
         *
         */
        public static final int common_google_play_services_update_title = 2131755099;
        /**
         * User-visible text to instruct the user to wait a few minutes while Google Play
         * services is being updated.
         *
         */
        public static final int common_google_play_services_updating_text = 2131755100;
        /**
         * <p>
         * User-visible text to instruct the user to update Google Play services on Android Wear
         * from Google Play.
         * </p>
         *
         */
        public static final int common_google_play_services_wear_update_text = 2131755101;
        public static final int common_open_on_phone = 2131755102;
        /**
         * Button text to sign in.
         *
         * @string common_signin_button_text_long is better for wide buttons.
         */
        public static final int common_signin_button_text = 2131755103;
        /**
         * Longer button text to sign in, for wide buttons.
         *
         * @string common_signin_button_text is better for short or narrow buttons.
         */
        public static final int common_signin_button_text_long = 2131755104;
    }
    public static final class styleable {
        /**
         * Optional attributes for the view.
         */
        public static final int[] LoadingImageView = { 2130968752, 2130968910, 2130968911 };
        /**
         * Optional boolean attribute to set whether or not the image/drawable should be cropped to
         * an oval shape. Only applies to ImageView-derived types.
         *
         * <p>This symbol is the offset where the {@link com.landatix.glide.facedetection.transformation.R.attr#circleCrop}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         *
         * @see #LoadingImageView_circleCrop
         */
        public static final int LoadingImageView_circleCrop = 0;
        /**
         * Optional floating point value to specify the view's width:height aspect ratio.
         *
         * <p>This symbol is the offset where the {@link com.landatix.glide.facedetection.transformation.R.attr#imageAspectRatio}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         *
         * @see #LoadingImageView_imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * Optional boolean attribute to set whether or not the aspect ratio should be automatically
         * adjusted.
         *
         * <p>This symbol is the offset where the {@link com.landatix.glide.facedetection.transformation.R.attr#imageAspectRatioAdjust}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         *
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        /**
         * Valid attributes for {@link com.google.android.gms.common.SignInButton}.
         */
        public static final int[] SignInButton = { 2130968679, 2130968778, 2130969036 };
        /**
         * Specifies the size of the sign-in button.
         *
         * <p>This symbol is the offset where the {@link com.landatix.glide.facedetection.transformation.R.attr#buttonSize}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         *
         * @see #SignInButton_buttonSize
         */
        public static final int SignInButton_buttonSize = 0;
        /**
         * Specifies the color scheme for the sign-in button.
         *
         * <p>This symbol is the offset where the {@link com.landatix.glide.facedetection.transformation.R.attr#colorScheme}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         *
         * @see #SignInButton_colorScheme
         */
        public static final int SignInButton_colorScheme = 1;
        /**
         * Specifies the scopes to request on the sign-in button.
         *
         * <p>This symbol is the offset where the {@link com.landatix.glide.facedetection.transformation.R.attr#scopeUris}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         *
         * @see #SignInButton_scopeUris
         */
        public static final int SignInButton_scopeUris = 2;
    }
}
