/*
 * Builds one square, rounded-corner tile for a grid game board, picks its background image from a
 * fixed table, and animates the tile by scaling it. The constructor sizes the tile from the cell
 * size it is given. It then chooses one of four image tables by finding which of four reference
 * sizes lies closest to that cell size. Within that table it picks an entry by the tile's id
 * modulo half the tile count, so ids that far apart get the same picture. It also builds three
 * coloured rounded-rectangle drawables and exposes them as fields. flip, flipDelayed and shrink
 * all run for animDuration, which is read once when the tile is created.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;

import com.dorderia.alzheimergamesmatch.MainActivity;
import com.dorderia.alzheimergamesmatch.R;

import java.util.Arrays;

/**
 * A plain View whose whole look comes from its background resource and its scale, since it
 * overrides no drawing. All of its state sits in public fields that the single constructor fills
 * in.
 */
public final class TileView extends View {
    /**
     * Length in milliseconds of every animator started by flip and shrink, and twice the delay
     * that flipDelayed waits before posting its task. It is an int copied once from MainActivity
     * during construction, so later changes there do not reach tiles that already exist.
     */
    public final int animDuration;
    /**
     * Rounded-rectangle drawable filled with topColor. It shares one RoundRectShape instance with
     * middleDrawable and bottomDrawable, so the three differ only in paint colour.
     */
    public final ShapeDrawable topDrawable;
    /**
     * Same shared shape as topDrawable, filled with middleColor.
     */
    public final ShapeDrawable middleDrawable;
    /**
     * Same shared shape as topDrawable, filled with bottomColor.
     */
    public final ShapeDrawable bottomDrawable;
    /**
     * Mutable flag that the constructor sets to false; the methods in this class never read or
     * change it afterwards, so its meaning is kept by the code that holds the tile.
     */
    public boolean active;
    /**
     * Final, and the constructor sets it to true for every tile, so it never varies between
     * instances.
     */
    public final boolean clickable;
    /**
     * Resource id handed to setBackgroundResource at the end of the constructor. It stays 0 when
     * no table entry matches the tile's remainder. Because it is public, callers can read which
     * image this tile shows.
     */
    public int backgroundRes;

    /**
     * viewId becomes the view's id and also selects the image. tileCount must be at least 2,
     * because tileCount / 2 is used as a divisor and a value of 0 would make the first % throw
     * ArithmeticException. padding is the side of the grid cell in pixels; the tile size, the
     * margins and the image table are all derived from it. The three colours are ARGB ints given
     * to the drawables' paints.
     */
    public TileView(Context context, int viewId, int tileCount,
                    int padding, int topColor, int middleColor, int bottomColor) {
        super(context);
        // Starting state: inactive, clickable, and no background until the table lookup below
        // assigns one.
        active = false;
        clickable = true;
        backgroundRes = 0;

        GridLayout.LayoutParams params;
        Animation animation;

        // AnimationUtils inflates a new Animation object on every call, so each tile gets its own
        // instance and its own start time rather than sharing one with its neighbours.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.card_enter);

        // The id also feeds the image lookup below. Two tiles therefore share a picture exactly
        // when their ids leave the same remainder after division by tileIndex.
        setId(viewId);

        // Fresh GridLayout params with no row or column spec, which leaves the tile's position to
        // the GridLayout's automatic arrangement. Only the size and margins are set here.
        params = new GridLayout.LayoutParams();
        // The four reference sizes 64, 128, 256 and 512 are each compared with padding below. The
        // one with the smallest absolute distance decides which of the four image tables is used.
        int imgBasicSize = 64;
        int imgShort = 128;
        int imgMid = 256;
        int imgLong = 512;
        // Half of tileCount, used as the modulus when picking an image. For example, 12 tiles give
        // tileIndex 6, so ids 0 to 11 map to remainders 0 to 5 twice over and each picture appears
        // on two tiles. Integer division rounds odd counts down, so 13 tiles also give 6.
        int tileIndex = tileCount / 2;
        // Stored in a final field, so this value holds for the tile's whole life.
        animDuration = MainActivity.getCardDelayMs();
        // The (int) cast truncates toward zero. Padding 200 gives a margin of 10, padding 100
        // gives 5, and any padding below 20 gives a margin of 0.
        int margin = (int)((double) padding * 0.05D);
        // The width is the cell minus both margins, so tile plus margins add up to exactly padding
        // even after truncation. For example, padding 200 gives a width of 180 plus 10 on each
        // side.
        params.width = padding - margin * 2;
        // The height copies the width, so the tile is always square.
        params.height = params.width;
        // All four sides get the same margin, so the gap between neighbouring tiles is twice the
        // margin, for example 20 px when padding is 200.
        params.leftMargin = margin;
        params.topMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = margin;
        // Applied to this view; the parent reads these params when it measures and places the
        // tile.
        setLayoutParams(params);

        // A fixed corner radius in pixels, the same on every tile whatever its size. It therefore
        // takes a larger share of a small tile's side than of a large one's.
        float radius = 30.0F;
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners. The
        // two nulls mean no inset and no inner rectangle, so the shape is a solid rounded
        // rectangle.
        RoundRectShape rectShape = new RoundRectShape(new float[]{radius, radius, radius, radius, radius,
                radius, radius, radius}, null, null);
        // All three drawables wrap this one shape object, so any change to the shape would show in
        // all of them. Each drawable still has its own Paint.
        topDrawable = new ShapeDrawable(rectShape);
        // Because each ShapeDrawable owns a separate Paint, setting this colour leaves the other
        // two drawables unchanged.
        topDrawable.getPaint().setColor(topColor);
        middleDrawable = new ShapeDrawable(rectShape);
        middleDrawable.getPaint().setColor(middleColor);
        bottomDrawable = new ShapeDrawable(rectShape);
        bottomDrawable.getPaint().setColor(bottomColor);

        // Use the image set whose size is closest to the cell size
        int[] numbers = {Math.abs(padding - imgBasicSize), Math.abs(padding - imgShort),
                Math.abs(padding - imgMid), Math.abs(padding - imgLong)};
        // After the ascending sort, numbers[0] holds the smallest distance. The sort loses which
        // size that distance came from, so the checks below recompute each distance and compare it
        // with numbers[0]. Ties go to the size tested first: padding 96 is 32 away from both 64
        // and 128 and picks 64, and padding 384 is 128 away from both 256 and 512 and picks 256.
        Arrays.sort(numbers);

        // Working through the order of tests gives these ranges: padding up to 96 takes the final
        // else with the 64 table; 97 to 192 takes the 128 table; 193 to 384 takes the 256 table;
        // above 384 takes the 512 table. For example, padding 200 gives distances 136, 72, 56 and
        // 312, so the 256 table wins.
        if (numbers[0] != Math.abs(padding - imgBasicSize)) {
            // Example: padding 100 gives distances 36, 28, 156 and 412. The minimum, 28, belongs
            // to 128, so this table is used.
            if (numbers[0] == Math.abs(padding - imgShort)) {
                // Each table is keyed on viewId % tileIndex and covers remainders 0 to 100. The
                // ifs are not joined with else, so every condition is evaluated, but a remainder
                // is a single value and at most one condition can match. A remainder above 100, or
                // a negative one from a negative viewId, matches none and leaves backgroundRes at
                // 0. With tileCount 12 and viewId 8, 8 % 6 = 2 selects the third entry.
                if (viewId % tileIndex == 0)
                    backgroundRes = 2131230859;
                if (viewId % tileIndex == 1)
                    backgroundRes = 2131230863;
                if (viewId % tileIndex == 2)
                    backgroundRes = 2131230867;
                if (viewId % tileIndex == 3)
                    backgroundRes = 2131230871;
                if (viewId % tileIndex == 4)
                    backgroundRes = 2131230875;
                if (viewId % tileIndex == 5)
                    backgroundRes = 2131230879;
                if (viewId % tileIndex == 6)
                    backgroundRes = 2131230883;
                if (viewId % tileIndex == 7)
                    backgroundRes = 2131230887;
                if (viewId % tileIndex == 8)
                    backgroundRes = 2131230891;
                if (viewId % tileIndex == 9)
                    backgroundRes = 2131230895;
                if (viewId % tileIndex == 10)
                    backgroundRes = 2131230899;
                if (viewId % tileIndex == 11)
                    backgroundRes = 2131230903;
                if (viewId % tileIndex == 12)
                    backgroundRes = 2131230907;
                if (viewId % tileIndex == 13)
                    backgroundRes = 2131230911;
                if (viewId % tileIndex == 14)
                    backgroundRes = 2131230915;
                if (viewId % tileIndex == 15)
                    backgroundRes = 2131230919;
                if (viewId % tileIndex == 16)
                    backgroundRes = 2131230923;
                if (viewId % tileIndex == 17)
                    backgroundRes = 2131230927;
                if (viewId % tileIndex == 18)
                    backgroundRes = 2131230931;
                if (viewId % tileIndex == 19)
                    backgroundRes = 2131230935;
                if (viewId % tileIndex == 20)
                    backgroundRes = 2131230939;
                if (viewId % tileIndex == 21)
                    backgroundRes = 2131230943;
                if (viewId % tileIndex == 22)
                    backgroundRes = 2131230947;
                if (viewId % tileIndex == 23)
                    backgroundRes = 2131230951;
                if (viewId % tileIndex == 24)
                    backgroundRes = 2131230955;
                if (viewId % tileIndex == 25)
                    backgroundRes = 2131230959;
                if (viewId % tileIndex == 26)
                    backgroundRes = 2131230963;
                if (viewId % tileIndex == 27)
                    backgroundRes = 2131230967;
                if (viewId % tileIndex == 28)
                    backgroundRes = 2131230971;
                if (viewId % tileIndex == 29)
                    backgroundRes = 2131230975;
                if (viewId % tileIndex == 30)
                    backgroundRes = 2131230979;
                if (viewId % tileIndex == 31)
                    backgroundRes = 2131230983;
                if (viewId % tileIndex == 32)
                    backgroundRes = 2131230987;
                if (viewId % tileIndex == 33)
                    backgroundRes = 2131230991;
                if (viewId % tileIndex == 34)
                    backgroundRes = 2131230995;
                if (viewId % tileIndex == 35)
                    backgroundRes = 2131230999;
                if (viewId % tileIndex == 36)
                    backgroundRes = 2131231003;
                if (viewId % tileIndex == 37)
                    backgroundRes = 2131231007;
                if (viewId % tileIndex == 38)
                    backgroundRes = 2131231011;
                if (viewId % tileIndex == 39)
                    backgroundRes = 2131231015;
                if (viewId % tileIndex == 40)
                    backgroundRes = 2131231019;
                if (viewId % tileIndex == 41)
                    backgroundRes = 2131231023;
                if (viewId % tileIndex == 42)
                    backgroundRes = 2131231027;
                if (viewId % tileIndex == 43)
                    backgroundRes = 2131231031;
                if (viewId % tileIndex == 44)
                    backgroundRes = 2131231035;
                if (viewId % tileIndex == 45)
                    backgroundRes = 2131231039;
                if (viewId % tileIndex == 46)
                    backgroundRes = 2131231043;
                if (viewId % tileIndex == 47)
                    backgroundRes = 2131231047;
                if (viewId % tileIndex == 48)
                    backgroundRes = 2131231051;
                if (viewId % tileIndex == 49)
                    backgroundRes = 2131231055;
                if (viewId % tileIndex == 50)
                    backgroundRes = 2131231059;
                if (viewId % tileIndex == 51)
                    backgroundRes = 2131231063;
                if (viewId % tileIndex == 52)
                    backgroundRes = 2131231067;
                if (viewId % tileIndex == 53)
                    backgroundRes = 2131231071;
                if (viewId % tileIndex == 54)
                    backgroundRes = 2131231075;
                if (viewId % tileIndex == 55)
                    backgroundRes = 2131231079;
                if (viewId % tileIndex == 56)
                    backgroundRes = 2131231083;
                if (viewId % tileIndex == 57)
                    backgroundRes = 2131231087;
                if (viewId % tileIndex == 58)
                    backgroundRes = 2131231091;
                if (viewId % tileIndex == 59)
                    backgroundRes = 2131231095;
                if (viewId % tileIndex == 60)
                    backgroundRes = 2131231099;
                if (viewId % tileIndex == 61)
                    backgroundRes = 2131231103;
                if (viewId % tileIndex == 62)
                    backgroundRes = 2131231107;
                if (viewId % tileIndex == 63)
                    backgroundRes = 2131231111;
                if (viewId % tileIndex == 64)
                    backgroundRes = 2131231115;
                if (viewId % tileIndex == 65)
                    backgroundRes = 2131231119;
                if (viewId % tileIndex == 66)
                    backgroundRes = 2131231123;
                if (viewId % tileIndex == 67)
                    backgroundRes = 2131231127;
                if (viewId % tileIndex == 68)
                    backgroundRes = 2131231131;
                if (viewId % tileIndex == 69)
                    backgroundRes = 2131231135;
                if (viewId % tileIndex == 70)
                    backgroundRes = 2131231139;
                if (viewId % tileIndex == 71)
                    backgroundRes = 2131231143;
                if (viewId % tileIndex == 72)
                    backgroundRes = 2131231147;
                if (viewId % tileIndex == 73)
                    backgroundRes = 2131231151;
                if (viewId % tileIndex == 74)
                    backgroundRes = 2131231155;
                if (viewId % tileIndex == 75)
                    backgroundRes = 2131231159;
                if (viewId % tileIndex == 76)
                    backgroundRes = 2131231163;
                if (viewId % tileIndex == 77)
                    backgroundRes = 2131231167;
                if (viewId % tileIndex == 78)
                    backgroundRes = 2131231171;
                if (viewId % tileIndex == 79)
                    backgroundRes = 2131231175;
                if (viewId % tileIndex == 80)
                    backgroundRes = 2131231179;
                if (viewId % tileIndex == 81)
                    backgroundRes = 2131231183;
                if (viewId % tileIndex == 82)
                    backgroundRes = 2131231187;
                if (viewId % tileIndex == 83)
                    backgroundRes = 2131231191;
                if (viewId % tileIndex == 84)
                    backgroundRes = 2131231195;
                if (viewId % tileIndex == 85)
                    backgroundRes = 2131231199;
                if (viewId % tileIndex == 86)
                    backgroundRes = 2131231203;
                if (viewId % tileIndex == 87)
                    backgroundRes = 2131231207;
                if (viewId % tileIndex == 88)
                    backgroundRes = 2131231211;
                if (viewId % tileIndex == 89)
                    backgroundRes = 2131231215;
                if (viewId % tileIndex == 90)
                    backgroundRes = 2131231219;
                if (viewId % tileIndex == 91)
                    backgroundRes = 2131231223;
                if (viewId % tileIndex == 92)
                    backgroundRes = 2131231227;
                if (viewId % tileIndex == 93)
                    backgroundRes = 2131231231;
                if (viewId % tileIndex == 94)
                    backgroundRes = 2131231235;
                if (viewId % tileIndex == 95)
                    backgroundRes = 2131231239;
                if (viewId % tileIndex == 96)
                    backgroundRes = 2131231243;
                if (viewId % tileIndex == 97)
                    backgroundRes = 2131231247;
                if (viewId % tileIndex == 98)
                    backgroundRes = 2131231251;
                if (viewId % tileIndex == 99)
                    backgroundRes = 2131231255;
                // Remainder 100 can only occur when tileIndex is at least 101, that is with a
                // tileCount of 202 or more. Any larger tileIndex can also produce remainders that
                // have no entry in this table.
                if (viewId % tileIndex == 100)
                    backgroundRes = 2131231259;

            } else if (numbers[0] == Math.abs(padding - imgMid)) {
                // Table for the 256 size, used for padding from 193 to 384. It is indexed by
                // remainder in the same way as the table above; only the resource ids differ.
                if (viewId % tileIndex == 0)
                    backgroundRes = 2131230860;
                if (viewId % tileIndex == 1)
                    backgroundRes = 2131230864;
                if (viewId % tileIndex == 2)
                    backgroundRes = 2131230868;
                if (viewId % tileIndex == 3)
                    backgroundRes = 2131230872;
                if (viewId % tileIndex == 4)
                    backgroundRes = 2131230876;
                if (viewId % tileIndex == 5)
                    backgroundRes = 2131230880;
                if (viewId % tileIndex == 6)
                    backgroundRes = 2131230884;
                if (viewId % tileIndex == 7)
                    backgroundRes = 2131230888;
                if (viewId % tileIndex == 8)
                    backgroundRes = 2131230892;
                if (viewId % tileIndex == 9)
                    backgroundRes = 2131230896;
                if (viewId % tileIndex == 10)
                    backgroundRes = 2131230900;
                if (viewId % tileIndex == 11)
                    backgroundRes = 2131230904;
                if (viewId % tileIndex == 12)
                    backgroundRes = 2131230908;
                if (viewId % tileIndex == 13)
                    backgroundRes = 2131230912;
                if (viewId % tileIndex == 14)
                    backgroundRes = 2131230916;
                if (viewId % tileIndex == 15)
                    backgroundRes = 2131230920;
                if (viewId % tileIndex == 16)
                    backgroundRes = 2131230924;
                if (viewId % tileIndex == 17)
                    backgroundRes = 2131230928;
                if (viewId % tileIndex == 18)
                    backgroundRes = 2131230932;
                if (viewId % tileIndex == 19)
                    backgroundRes = 2131230936;
                if (viewId % tileIndex == 20)
                    backgroundRes = 2131230940;
                if (viewId % tileIndex == 21)
                    backgroundRes = 2131230944;
                if (viewId % tileIndex == 22)
                    backgroundRes = 2131230948;
                if (viewId % tileIndex == 23)
                    backgroundRes = 2131230952;
                if (viewId % tileIndex == 24)
                    backgroundRes = 2131230956;
                if (viewId % tileIndex == 25)
                    backgroundRes = 2131230960;
                if (viewId % tileIndex == 26)
                    backgroundRes = 2131230964;
                if (viewId % tileIndex == 27)
                    backgroundRes = 2131230968;
                if (viewId % tileIndex == 28)
                    backgroundRes = 2131230972;
                if (viewId % tileIndex == 29)
                    backgroundRes = 2131230976;
                if (viewId % tileIndex == 30)
                    backgroundRes = 2131230980;
                if (viewId % tileIndex == 31)
                    backgroundRes = 2131230984;
                if (viewId % tileIndex == 32)
                    backgroundRes = 2131230988;
                if (viewId % tileIndex == 33)
                    backgroundRes = 2131230992;
                if (viewId % tileIndex == 34)
                    backgroundRes = 2131230996;
                if (viewId % tileIndex == 35)
                    backgroundRes = 2131231000;
                if (viewId % tileIndex == 36)
                    backgroundRes = 2131231004;
                if (viewId % tileIndex == 37)
                    backgroundRes = 2131231008;
                if (viewId % tileIndex == 38)
                    backgroundRes = 2131231012;
                if (viewId % tileIndex == 39)
                    backgroundRes = 2131231016;
                if (viewId % tileIndex == 40)
                    backgroundRes = 2131231020;
                if (viewId % tileIndex == 41)
                    backgroundRes = 2131231024;
                if (viewId % tileIndex == 42)
                    backgroundRes = 2131231028;
                if (viewId % tileIndex == 43)
                    backgroundRes = 2131231032;
                if (viewId % tileIndex == 44)
                    backgroundRes = 2131231036;
                if (viewId % tileIndex == 45)
                    backgroundRes = 2131231040;
                if (viewId % tileIndex == 46)
                    backgroundRes = 2131231044;
                if (viewId % tileIndex == 47)
                    backgroundRes = 2131231048;
                if (viewId % tileIndex == 48)
                    backgroundRes = 2131231052;
                if (viewId % tileIndex == 49)
                    backgroundRes = 2131231056;
                if (viewId % tileIndex == 50)
                    backgroundRes = 2131231060;
                if (viewId % tileIndex == 51)
                    backgroundRes = 2131231064;
                if (viewId % tileIndex == 52)
                    backgroundRes = 2131231068;
                if (viewId % tileIndex == 53)
                    backgroundRes = 2131231072;
                if (viewId % tileIndex == 54)
                    backgroundRes = 2131231076;
                if (viewId % tileIndex == 55)
                    backgroundRes = 2131231080;
                if (viewId % tileIndex == 56)
                    backgroundRes = 2131231084;
                if (viewId % tileIndex == 57)
                    backgroundRes = 2131231088;
                if (viewId % tileIndex == 58)
                    backgroundRes = 2131231092;
                if (viewId % tileIndex == 59)
                    backgroundRes = 2131231096;
                if (viewId % tileIndex == 60)
                    backgroundRes = 2131231100;
                if (viewId % tileIndex == 61)
                    backgroundRes = 2131231104;
                if (viewId % tileIndex == 62)
                    backgroundRes = 2131231108;
                if (viewId % tileIndex == 63)
                    backgroundRes = 2131231112;
                if (viewId % tileIndex == 64)
                    backgroundRes = 2131231116;
                if (viewId % tileIndex == 65)
                    backgroundRes = 2131231120;
                if (viewId % tileIndex == 66)
                    backgroundRes = 2131231124;
                if (viewId % tileIndex == 67)
                    backgroundRes = 2131231128;
                if (viewId % tileIndex == 68)
                    backgroundRes = 2131231132;
                if (viewId % tileIndex == 69)
                    backgroundRes = 2131231136;
                if (viewId % tileIndex == 70)
                    backgroundRes = 2131231140;
                if (viewId % tileIndex == 71)
                    backgroundRes = 2131231144;
                if (viewId % tileIndex == 72)
                    backgroundRes = 2131231148;
                if (viewId % tileIndex == 73)
                    backgroundRes = 2131231152;
                if (viewId % tileIndex == 74)
                    backgroundRes = 2131231156;
                if (viewId % tileIndex == 75)
                    backgroundRes = 2131231160;
                if (viewId % tileIndex == 76)
                    backgroundRes = 2131231164;
                if (viewId % tileIndex == 77)
                    backgroundRes = 2131231168;
                if (viewId % tileIndex == 78)
                    backgroundRes = 2131231172;
                if (viewId % tileIndex == 79)
                    backgroundRes = 2131231176;
                if (viewId % tileIndex == 80)
                    backgroundRes = 2131231180;
                if (viewId % tileIndex == 81)
                    backgroundRes = 2131231184;
                if (viewId % tileIndex == 82)
                    backgroundRes = 2131231188;
                if (viewId % tileIndex == 83)
                    backgroundRes = 2131231192;
                if (viewId % tileIndex == 84)
                    backgroundRes = 2131231196;
                if (viewId % tileIndex == 85)
                    backgroundRes = 2131231200;
                if (viewId % tileIndex == 86)
                    backgroundRes = 2131231204;
                if (viewId % tileIndex == 87)
                    backgroundRes = 2131231208;
                if (viewId % tileIndex == 88)
                    backgroundRes = 2131231212;
                if (viewId % tileIndex == 89)
                    backgroundRes = 2131231216;
                if (viewId % tileIndex == 90)
                    backgroundRes = 2131231220;
                if (viewId % tileIndex == 91)
                    backgroundRes = 2131231224;
                if (viewId % tileIndex == 92)
                    backgroundRes = 2131231228;
                if (viewId % tileIndex == 93)
                    backgroundRes = 2131231232;
                if (viewId % tileIndex == 94)
                    backgroundRes = 2131231236;
                if (viewId % tileIndex == 95)
                    backgroundRes = 2131231240;
                if (viewId % tileIndex == 96)
                    backgroundRes = 2131231244;
                if (viewId % tileIndex == 97)
                    backgroundRes = 2131231248;
                if (viewId % tileIndex == 98)
                    backgroundRes = 2131231252;
                if (viewId % tileIndex == 99)
                    backgroundRes = 2131231256;
                if (viewId % tileIndex == 100)
                    backgroundRes = 2131231260;

            } else {

                // Fallback table for the 512 size, reached whenever numbers[0] matches none of the
                // 64, 128 or 256 distances. For example, padding 600 is 88 away from 512, far
                // closer than to the others, and lands here.
                if (viewId % tileIndex == 0) backgroundRes = 2131230861;
                if (viewId % tileIndex == 1) backgroundRes = 2131230865;
                if (viewId % tileIndex == 2) backgroundRes = 2131230869;
                if (viewId % tileIndex == 3) backgroundRes = 2131230873;
                if (viewId % tileIndex == 4) backgroundRes = 2131230877;
                if (viewId % tileIndex == 5) backgroundRes = 2131230881;
                if (viewId % tileIndex == 6) backgroundRes = 2131230885;
                if (viewId % tileIndex == 7) backgroundRes = 2131230889;
                if (viewId % tileIndex == 8) backgroundRes = 2131230893;
                if (viewId % tileIndex == 9) backgroundRes = 2131230897;
                if (viewId % tileIndex == 10) backgroundRes = 2131230901;
                if (viewId % tileIndex == 11) backgroundRes = 2131230905;
                if (viewId % tileIndex == 12) backgroundRes = 2131230909;
                if (viewId % tileIndex == 13) backgroundRes = 2131230913;
                if (viewId % tileIndex == 14) backgroundRes = 2131230917;
                if (viewId % tileIndex == 15) backgroundRes = 2131230921;
                if (viewId % tileIndex == 16) backgroundRes = 2131230925;
                if (viewId % tileIndex == 17) backgroundRes = 2131230929;
                if (viewId % tileIndex == 18) backgroundRes = 2131230933;
                if (viewId % tileIndex == 19) backgroundRes = 2131230937;
                if (viewId % tileIndex == 20) backgroundRes = 2131230941;
                if (viewId % tileIndex == 21) backgroundRes = 2131230945;
                if (viewId % tileIndex == 22) backgroundRes = 2131230949;
                if (viewId % tileIndex == 23) backgroundRes = 2131230953;
                if (viewId % tileIndex == 24) backgroundRes = 2131230957;
                if (viewId % tileIndex == 25) backgroundRes = 2131230961;
                if (viewId % tileIndex == 26) backgroundRes = 2131230965;
                if (viewId % tileIndex == 27) backgroundRes = 2131230969;
                if (viewId % tileIndex == 28) backgroundRes = 2131230973;
                if (viewId % tileIndex == 29) backgroundRes = 2131230977;
                if (viewId % tileIndex == 30) backgroundRes = 2131230981;
                if (viewId % tileIndex == 31) backgroundRes = 2131230985;
                if (viewId % tileIndex == 32) backgroundRes = 2131230989;
                if (viewId % tileIndex == 33) backgroundRes = 2131230993;
                if (viewId % tileIndex == 34) backgroundRes = 2131230997;
                if (viewId % tileIndex == 35) backgroundRes = 2131231001;
                if (viewId % tileIndex == 36) backgroundRes = 2131231005;
                if (viewId % tileIndex == 37) backgroundRes = 2131231009;
                if (viewId % tileIndex == 38) backgroundRes = 2131231013;
                if (viewId % tileIndex == 39) backgroundRes = 2131231017;
                if (viewId % tileIndex == 40) backgroundRes = 2131231021;
                if (viewId % tileIndex == 41) backgroundRes = 2131231025;
                if (viewId % tileIndex == 42) backgroundRes = 2131231029;
                if (viewId % tileIndex == 43) backgroundRes = 2131231033;
                if (viewId % tileIndex == 44) backgroundRes = 2131231037;
                if (viewId % tileIndex == 45) backgroundRes = 2131231041;
                if (viewId % tileIndex == 46) backgroundRes = 2131231045;
                if (viewId % tileIndex == 47) backgroundRes = 2131231049;
                if (viewId % tileIndex == 48) backgroundRes = 2131231053;
                if (viewId % tileIndex == 49) backgroundRes = 2131231057;
                if (viewId % tileIndex == 50) backgroundRes = 2131231061;
                if (viewId % tileIndex == 51) backgroundRes = 2131231065;
                if (viewId % tileIndex == 52) backgroundRes = 2131231069;
                if (viewId % tileIndex == 53) backgroundRes = 2131231073;
                if (viewId % tileIndex == 54) backgroundRes = 2131231077;
                if (viewId % tileIndex == 55) backgroundRes = 2131231081;
                if (viewId % tileIndex == 56) backgroundRes = 2131231085;
                if (viewId % tileIndex == 57) backgroundRes = 2131231089;
                if (viewId % tileIndex == 58) backgroundRes = 2131231093;
                if (viewId % tileIndex == 59) backgroundRes = 2131231097;
                if (viewId % tileIndex == 60) backgroundRes = 2131231101;
                if (viewId % tileIndex == 61) backgroundRes = 2131231105;
                if (viewId % tileIndex == 62) backgroundRes = 2131231109;
                if (viewId % tileIndex == 63) backgroundRes = 2131231113;
                if (viewId % tileIndex == 64) backgroundRes = 2131231117;
                if (viewId % tileIndex == 65) backgroundRes = 2131231121;
                if (viewId % tileIndex == 66) backgroundRes = 2131231125;
                if (viewId % tileIndex == 67) backgroundRes = 2131231129;
                if (viewId % tileIndex == 68) backgroundRes = 2131231133;
                if (viewId % tileIndex == 69) backgroundRes = 2131231137;
                if (viewId % tileIndex == 70) backgroundRes = 2131231141;
                if (viewId % tileIndex == 71) backgroundRes = 2131231145;
                if (viewId % tileIndex == 72) backgroundRes = 2131231149;
                if (viewId % tileIndex == 73) backgroundRes = 2131231153;
                if (viewId % tileIndex == 74) backgroundRes = 2131231157;
                if (viewId % tileIndex == 75) backgroundRes = 2131231161;
                if (viewId % tileIndex == 76) backgroundRes = 2131231165;
                if (viewId % tileIndex == 77) backgroundRes = 2131231169;
                if (viewId % tileIndex == 78) backgroundRes = 2131231173;
                if (viewId % tileIndex == 79) backgroundRes = 2131231177;
                if (viewId % tileIndex == 80) backgroundRes = 2131231181;
                if (viewId % tileIndex == 81) backgroundRes = 2131231185;
                if (viewId % tileIndex == 82) backgroundRes = 2131231189;
                if (viewId % tileIndex == 83) backgroundRes = 2131231193;
                if (viewId % tileIndex == 84) backgroundRes = 2131231197;
                if (viewId % tileIndex == 85) backgroundRes = 2131231201;
                if (viewId % tileIndex == 86) backgroundRes = 2131231205;
                if (viewId % tileIndex == 87) backgroundRes = 2131231209;
                if (viewId % tileIndex == 88) backgroundRes = 2131231213;
                if (viewId % tileIndex == 89) backgroundRes = 2131231217;
                if (viewId % tileIndex == 90) backgroundRes = 2131231221;
                if (viewId % tileIndex == 91) backgroundRes = 2131231225;
                if (viewId % tileIndex == 92) backgroundRes = 2131231229;
                if (viewId % tileIndex == 93) backgroundRes = 2131231233;
                if (viewId % tileIndex == 94) backgroundRes = 2131231237;
                if (viewId % tileIndex == 95) backgroundRes = 2131231241;
                if (viewId % tileIndex == 96) backgroundRes = 2131231245;
                if (viewId % tileIndex == 97) backgroundRes = 2131231249;
                if (viewId % tileIndex == 98) backgroundRes = 2131231253;
                if (viewId % tileIndex == 99) backgroundRes = 2131231257;
                if (viewId % tileIndex == 100) backgroundRes = 2131231261;

            }

        } else {
            // Table for the 64 size, used for padding up to 96. That includes cells smaller than
            // 64 and the 96 tie with 128. It is indexed by remainder like the other three tables.
            if (viewId % tileIndex == 0) backgroundRes = 2131230858;
            if (viewId % tileIndex == 1) backgroundRes = 2131230862;
            if (viewId % tileIndex == 2) backgroundRes = 2131230866;
            if (viewId % tileIndex == 3) backgroundRes = 2131230870;
            if (viewId % tileIndex == 4) backgroundRes = 2131230874;
            if (viewId % tileIndex == 5) backgroundRes = 2131230878;
            if (viewId % tileIndex == 6) backgroundRes = 2131230882;
            if (viewId % tileIndex == 7) backgroundRes = 2131230886;
            if (viewId % tileIndex == 8) backgroundRes = 2131230890;
            if (viewId % tileIndex == 9) backgroundRes = 2131230894;
            if (viewId % tileIndex == 10) backgroundRes = 2131230898;
            if (viewId % tileIndex == 11) backgroundRes = 2131230902;
            if (viewId % tileIndex == 12) backgroundRes = 2131230906;
            if (viewId % tileIndex == 13) backgroundRes = 2131230910;
            if (viewId % tileIndex == 14) backgroundRes = 2131230914;
            if (viewId % tileIndex == 15) backgroundRes = 2131230918;
            if (viewId % tileIndex == 16) backgroundRes = 2131230922;
            if (viewId % tileIndex == 17) backgroundRes = 2131230926;
            if (viewId % tileIndex == 18) backgroundRes = 2131230930;
            if (viewId % tileIndex == 19) backgroundRes = 2131230934;
            if (viewId % tileIndex == 20) backgroundRes = 2131230938;
            if (viewId % tileIndex == 21) backgroundRes = 2131230942;
            if (viewId % tileIndex == 22) backgroundRes = 2131230946;
            if (viewId % tileIndex == 23) backgroundRes = 2131230950;
            if (viewId % tileIndex == 24) backgroundRes = 2131230954;
            if (viewId % tileIndex == 25) backgroundRes = 2131230958;
            if (viewId % tileIndex == 26) backgroundRes = 2131230962;
            if (viewId % tileIndex == 27) backgroundRes = 2131230966;
            if (viewId % tileIndex == 28) backgroundRes = 2131230970;
            if (viewId % tileIndex == 29) backgroundRes = 2131230974;
            if (viewId % tileIndex == 30) backgroundRes = 2131230978;
            if (viewId % tileIndex == 31) backgroundRes = 2131230982;
            if (viewId % tileIndex == 32) backgroundRes = 2131230986;
            if (viewId % tileIndex == 33) backgroundRes = 2131230990;
            if (viewId % tileIndex == 34) backgroundRes = 2131230994;
            if (viewId % tileIndex == 35) backgroundRes = 2131230998;
            if (viewId % tileIndex == 36) backgroundRes = 2131231002;
            if (viewId % tileIndex == 37) backgroundRes = 2131231006;
            if (viewId % tileIndex == 38) backgroundRes = 2131231010;
            if (viewId % tileIndex == 39) backgroundRes = 2131231014;
            if (viewId % tileIndex == 40) backgroundRes = 2131231018;
            if (viewId % tileIndex == 41) backgroundRes = 2131231022;
            if (viewId % tileIndex == 42) backgroundRes = 2131231026;
            if (viewId % tileIndex == 43) backgroundRes = 2131231030;
            if (viewId % tileIndex == 44) backgroundRes = 2131231034;
            if (viewId % tileIndex == 45) backgroundRes = 2131231038;
            if (viewId % tileIndex == 46) backgroundRes = 2131231042;
            if (viewId % tileIndex == 47) backgroundRes = 2131231046;
            if (viewId % tileIndex == 48) backgroundRes = 2131231050;
            if (viewId % tileIndex == 49) backgroundRes = 2131231054;
            if (viewId % tileIndex == 50) backgroundRes = 2131231058;
            if (viewId % tileIndex == 51) backgroundRes = 2131231062;
            if (viewId % tileIndex == 52) backgroundRes = 2131231066;
            if (viewId % tileIndex == 53) backgroundRes = 2131231070;
            if (viewId % tileIndex == 54) backgroundRes = 2131231074;
            if (viewId % tileIndex == 55) backgroundRes = 2131231078;
            if (viewId % tileIndex == 56) backgroundRes = 2131231082;
            if (viewId % tileIndex == 57) backgroundRes = 2131231086;
            if (viewId % tileIndex == 58) backgroundRes = 2131231090;
            if (viewId % tileIndex == 59) backgroundRes = 2131231094;
            if (viewId % tileIndex == 60) backgroundRes = 2131231098;
            if (viewId % tileIndex == 61) backgroundRes = 2131231102;
            if (viewId % tileIndex == 62) backgroundRes = 2131231106;
            if (viewId % tileIndex == 63) backgroundRes = 2131231110;
            if (viewId % tileIndex == 64) backgroundRes = 2131231114;
            if (viewId % tileIndex == 65) backgroundRes = 2131231118;
            if (viewId % tileIndex == 66) backgroundRes = 2131231122;
            if (viewId % tileIndex == 67) backgroundRes = 2131231126;
            if (viewId % tileIndex == 68) backgroundRes = 2131231130;
            if (viewId % tileIndex == 69) backgroundRes = 2131231134;
            if (viewId % tileIndex == 70) backgroundRes = 2131231138;
            if (viewId % tileIndex == 71) backgroundRes = 2131231142;
            if (viewId % tileIndex == 72) backgroundRes = 2131231146;
            if (viewId % tileIndex == 73) backgroundRes = 2131231150;
            if (viewId % tileIndex == 74) backgroundRes = 2131231154;
            if (viewId % tileIndex == 75) backgroundRes = 2131231158;
            if (viewId % tileIndex == 76) backgroundRes = 2131231162;
            if (viewId % tileIndex == 77) backgroundRes = 2131231166;
            if (viewId % tileIndex == 78) backgroundRes = 2131231170;
            if (viewId % tileIndex == 79) backgroundRes = 2131231174;
            if (viewId % tileIndex == 80) backgroundRes = 2131231178;
            if (viewId % tileIndex == 81) backgroundRes = 2131231182;
            if (viewId % tileIndex == 82) backgroundRes = 2131231186;
            if (viewId % tileIndex == 83) backgroundRes = 2131231190;
            if (viewId % tileIndex == 84) backgroundRes = 2131231194;
            if (viewId % tileIndex == 85) backgroundRes = 2131231198;
            if (viewId % tileIndex == 86) backgroundRes = 2131231202;
            if (viewId % tileIndex == 87) backgroundRes = 2131231206;
            if (viewId % tileIndex == 88) backgroundRes = 2131231210;
            if (viewId % tileIndex == 89) backgroundRes = 2131231214;
            if (viewId % tileIndex == 90) backgroundRes = 2131231218;
            if (viewId % tileIndex == 91) backgroundRes = 2131231222;
            if (viewId % tileIndex == 92) backgroundRes = 2131231226;
            if (viewId % tileIndex == 93) backgroundRes = 2131231230;
            if (viewId % tileIndex == 94) backgroundRes = 2131231234;
            if (viewId % tileIndex == 95) backgroundRes = 2131231238;
            if (viewId % tileIndex == 96) backgroundRes = 2131231242;
            if (viewId % tileIndex == 97) backgroundRes = 2131231246;
            if (viewId % tileIndex == 98) backgroundRes = 2131231250;
            if (viewId % tileIndex == 99) backgroundRes = 2131231254;
            if (viewId % tileIndex == 100) backgroundRes = 2131231258;

        }

        // Applied only after the lookup has finished. When no entry matched, backgroundRes is
        // still 0, and setBackgroundResource(0) removes the background rather than failing.
        setBackgroundResource(backgroundRes);
        // setAnimation only attaches the animation. A freshly loaded Animation has no start time
        // set, so it begins on the first frame the view is drawn, which makes it play as the tile
        // first appears in the grid.
        setAnimation(animation);
    }

    /**
     * Starts a flip and, animDuration / 2 ms later, posts a FlipTask built with this tile and 2.
     * At that point flip's middle scaleX keyframe of 0 is reached, so the task runs while the tile
     * is edge-on. The division is integer: 300 ms gives 150, and 301 gives 150 too. The
     * no-argument Handler binds to the calling thread's Looper, so this must be called on a thread
     * that has one, such as the UI thread, or the Handler constructor throws.
     */
    public final void flipDelayed() {
        // flip is called first, so its animator and the delay both start timing from about the
        // same instant.
        flip();
        (new Handler()).postDelayed(new FlipTask(this, 2), this.animDuration / 2);
    }

    /**
     * Squeezes the tile horizontally to zero width and back over animDuration, around the view's
     * default centre pivot. This looks like a card turning over. The three keyframes fall at the
     * start, the midpoint and the end of the run.
     */
    public final void flip() {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(SCALE_X, 1.0F, 0.0F, 1.0F);
        // Y holds at 1 through every keyframe, so only the width changes. Because the first value
        // is 1, starting a flip also resets a scaleY left at 0 by an earlier shrink.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(SCALE_Y, 1.0F, 1.0F, 1.0F);
        // The SCALE_X and SCALE_Y Property objects set the view's scale directly, so the animator
        // needs no lookup of setters by name.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{pvhX, pvhY});
        // The duration comes from the per-tile field, so flip, shrink and the half-duration delay
        // in flipDelayed stay in step with each other.
        anim.setDuration(this.animDuration);
        // start() needs a thread with a Looper. After that, the animator updates the view on each
        // frame until it ends at scaleX 1.
        anim.start();
    }
    
    /**
     * Holds the tile at full size for the first half of animDuration, then scales both axes to 0
     * during the second half. With 400 ms, for example, nothing visible happens until 200 ms, and
     * the tile has vanished by 400 ms.
     */
    public final void shrink() {
        // The first keyframe of 1 resets any scale left over from an earlier animation before the
        // shrink begins.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(SCALE_X, 1.0F, 1.0F, 0.0F);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(SCALE_Y, 1.0F, 1.0F, 0.0F);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{pvhX, pvhY});
        anim.setDuration(this.animDuration);
        // When it ends, the animator leaves scaleX and scaleY at 0. The tile stays invisible but
        // still takes up its grid cell, because scaling does not change layout.
        anim.start();
    }
}
