/*
 * Turns a compact movement notation into tables of board offsets. Static maps give each atom
 * letter its Step list, either single steps or steps that repeat along their line. parse reads the
 * notation left to right: m and c pick map index 0 or 1, p and g switch to the hopping maps, n
 * marks later atoms as blockable, and direction letters build two-letter codes. Each atom letter
 * then writes offsets for the codes it has collected, and colours, directions and hopping reset
 * after every atom, while value and blockable carry over.
 */
package chess.engine;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatternTable {

    // Single-step atoms
    public static final Map<Character, List<Step>> singleMoves = new HashMap<>();
    // Atoms that repeat along their line
    public static final Map<Character, List<Step>> doubleMoves;

    /**
     * Keys parsed PatternRules by an integer, with owner recording the Context the map belongs to.
     */
    public static class EntryMap extends HashMap<Integer, PatternTable.PatternRules> {
        public Context owner;

        public void addEntry(int key, PatternTable.PatternRules rules) {
            this.put(key, rules);
        }
    }

    static {
        // Each Step is a major and minor component that parse expands into up to eight mirrored
        // offsets.
        singleMoves.put('A', Arrays.asList(new Step[] { new Step(2, 2) }));
        singleMoves.put('C', Arrays.asList(new Step[] { new Step(3, 1) }));
        singleMoves.put('D', Arrays.asList(new Step[] { new Step(2, 0) }));
        singleMoves.put('F', Arrays.asList(new Step[] { new Step(1, 1) }));
        singleMoves.put('G', Arrays.asList(new Step[] { new Step(3, 3) }));
        singleMoves.put('H', Arrays.asList(new Step[] { new Step(3, 0) }));
        singleMoves.put('J', Arrays.asList(new Step[] { new Step(3, 2) }));
        singleMoves.put('K', Arrays.asList(new Step[] { new Step(1, 0), new Step(1, 1) }));
        singleMoves.put('L', Arrays.asList(new Step[] { new Step(3, 1) }));
        singleMoves.put('N', Arrays.asList(new Step[] { new Step(2, 1) }));
        singleMoves.put('W', Arrays.asList(new Step[] { new Step(1, 0) }));
        singleMoves.put('Z', Arrays.asList(new Step[] { new Step(3, 2) }));
        doubleMoves = new HashMap<>();
        doubleMoves.put('B', Arrays.asList(new Step[] { new Step(1, 1) }));
        doubleMoves.put('Q', Arrays.asList(new Step[] { new Step(1, 0), new Step(1, 1) }));
        doubleMoves.put('R', Arrays.asList(new Step[] { new Step(1, 0) }));
    }

    public static class PatternRules {
        /**
         * Each array is indexed 0 for m and 1 for c. Keys are offsets with a row stride of 12, and
         * values are the value in force when the atom was parsed.
         */
        public Map<Integer, Integer>[] baseMaps = new Map[2];
        public Map<Integer, Integer>[] flagMaps = new Map[2];
        public Map<Integer, Integer>[] groupMaps = new Map[2];

        public PatternRules() {
            for (int index = 0; index < 2; ++index) {
                this.baseMaps[index] = new HashMap<>();
                this.flagMaps[index] = new HashMap<>();
                this.groupMaps[index] = new HashMap<>();
            }
        }

        // Turns a movement notation into offset maps, one per move kind and colour
        public static PatternTable.PatternRules parse(String notation, String extra) {
            PatternTable.PatternRules rules = new PatternTable.PatternRules();
            ArrayList<Integer> colors = new ArrayList<>();
            ArrayList<String> directions = new ArrayList<>();
            boolean blockable = false;
            boolean hopping = false;
            // value is not reset between atoms, so a digit or g carries over to later atoms until
            // it is set again.
            int value = 0;

            for (int pos = 0; pos < notation.length(); ++pos) {
                char symbol = notation.charAt(pos);
                // m adds index 0 and c adds index 1; several may stack before one atom.
                if (symbol != 'm' && symbol != 'c') {
                    if (symbol != 'p' && symbol != 'g') {
                        if (symbol == 'n') {
                            // blockable stays set for the rest of the notation.
                            blockable = true;
                        } else if ("fbvh".indexOf(symbol) == -1 && "rlsh".indexOf(symbol) == -1) {
                            if (!PatternTable.singleMoves.containsKey(symbol) && !PatternTable.doubleMoves.containsKey(symbol)) {
                                continue;
                            }

                            List<Step> steps;
                            if (PatternTable.doubleMoves.containsKey(symbol)) {
                                steps = PatternTable.doubleMoves.get(symbol);
                            } else {
                                steps = PatternTable.singleMoves.get(symbol);
                            }
                            boolean repeated = PatternTable.doubleMoves.containsKey(symbol);

                            int next = pos + 1;
                            // A digit or the same letter after an atom marks the atom as repeated
                            // and is consumed. For example, W4 sets value to 4 and writes to
                            // flagMaps, and NN writes to flagMaps with value unchanged.
                            if (next < notation.length() && (Character.isDigit(notation.charAt(next)) || notation.charAt(next) == symbol)) {
                                if (Character.isDigit(notation.charAt(next))) {
                                    value = notation.charAt(next) - 48;
                                }

                                pos = next;
                                repeated = true;
                            }

                            // A blockable atom that does not repeat gets value -1.
                            if (!repeated && blockable) {
                                value = -1;
                            }

                            // With no m or c before the atom, both indices 0 and 1 receive
                            // offsets.
                            if (colors.size() == 0) {
                                colors.add(0);
                                colors.add(1);
                            }

                            for (Step step : steps) {
                                List<String> stepDirections = new ArrayList<>();
                                for (String direction : directions) {
                                    // A single orthogonal step has no mixed direction, so a pair
                                    // such as fr splits into ff and rr; the pair is kept as is for
                                    // other atoms.
                                    if (steps.size() == 1 && step.minor == 0 && direction.charAt(0) != direction.charAt(1)) {
                                        stepDirections.add(Strings.repeat(String.valueOf(direction.charAt(0)), 2));
                                        stepDirections.add(Strings.repeat(String.valueOf(direction.charAt(1)), 2));
                                    } else {
                                        stepDirections.add(direction);
                                    }
                                }

                                for (Integer color : colors) {
                                    Map<Integer, Integer> target;
                                    // Hopping takes precedence over repeating when choosing the
                                    // map.
                                    if (hopping) {
                                        target = rules.groupMaps[color];
                                    } else if (repeated) {
                                        target = rules.flagMaps[color];
                                    } else {
                                        target = rules.baseMaps[color];
                                    }

                                    // has tests whether a direction code was collected for this
                                    // step.
                                    Predicate has = new Predicate() {
                                        @Override
                                        public boolean apply(Object candidate) {
                                            String text = (String) candidate;
                                            return stepDirections.contains(text);
                                        }

                                        @Override
                                        public boolean test(Object candidate) {
                                            return apply(candidate);
                                        }
                                    };

                                    // The eight puts write mirror images of the step; with no
                                    // directions, all eight apply. For N (2,1) the keys are 25,
                                    // -25, -10, 10, 14, -14, -23 and 23. For W (1,0), duplicates
                                    // collapse to 12, -12, 1 and -1.
                                    if (stepDirections.size() == 0 || has.apply("ff") || has.apply("vv") || (has.apply("rf")
                                            || has.apply("rv") || has.apply("fh") || has.apply("rh") || has.apply("hr"))) {
                                        target.put(12 * step.major + step.minor, value);
                                    }

                                    if (stepDirections.size() == 0 || has.apply("bb") || has.apply("vv") || has.apply("lb")
                                            || has.apply("lv") || has.apply("bh") || has.apply("lh") || has.apply("hr")) {
                                        target.put(-12 * step.major - step.minor, value);
                                    }

                                    if (stepDirections.size() == 0 || has.apply("rr") || has.apply("ss") || has.apply("br")
                                            || has.apply("bs") || has.apply("bh") || has.apply("rh") || has.apply("hr")) {
                                        target.put(-12 * step.minor + step.major, value);
                                    }

                                    if (stepDirections.size() == 0 || has.apply("ll") || has.apply("ss") || has.apply("fl")
                                            || has.apply("fs") || has.apply("fh") || has.apply("lh") || has.apply("hr")) {
                                        target.put(12 * step.minor - step.major, value);
                                    }

                                    if (stepDirections.size() == 0 || has.apply("rr") || has.apply("ss") || has.apply("fr")
                                            || has.apply("fs") || has.apply("fh") || has.apply("rh") || has.apply("hl")) {
                                        target.put(12 * step.minor + step.major, value);
                                    }

                                    if (stepDirections.size() == 0 || has.apply("ll") || has.apply("ss") || has.apply("bl")
                                            || has.apply("bs") || has.apply("bh") || has.apply("lh") || has.apply("hl")) {
                                        target.put(-12 * step.minor - step.major, value);
                                    }

                                    if (stepDirections.size() == 0 || has.apply("bb") || has.apply("vv") || has.apply("rb")
                                            || has.apply("rv") || has.apply("bh") || has.apply("rh") || has.apply("hl")) {
                                        target.put(-12 * step.major + step.minor, value);
                                    }

                                    if (stepDirections.size() == 0 || has.apply("ff") || has.apply("vv") || has.apply("lf")
                                            || has.apply("lv") || has.apply("fh") || has.apply("lh") || has.apply("hl")) {
                                        target.put(12 * step.major - step.minor, value);
                                    }
                                }
                            }

                            // Modifiers apply only to the atom that follows them, so colours,
                            // directions and hopping clear here; value and blockable do not.
                            colors.clear();
                            directions.clear();
                            hopping = false;
                        } else {
                            int next = pos + 1;
                            if (next < notation.length()) {
                                char following = notation.charAt(next);
                                // A pair forms from a repeated letter or from one letter of each
                                // group, for example fr or hr. Since h is in both groups, h
                                // followed by any direction letter pairs.
                                if (following == symbol || "fbvh".indexOf(symbol) != -1 && "rlsh".indexOf(following) != -1
                                        || "rlsh".indexOf(symbol) != -1 && "fbvh".indexOf(following) != -1) {
                                    directions.add(String.valueOf(symbol) + following);
                                    pos = next;
                                    continue;
                                }
                            }

                            // A direction letter without a partner is stored doubled, so f becomes
                            // ff.
                            directions.add(Strings.repeat(String.valueOf(symbol), 2));
                        }
                    } else {
                        hopping = true;
                        // p and g both choose groupMaps, and g also sets value to 1 for this and
                        // later atoms.
                        if (symbol == 'g') {
                            value = 1;
                        }
                    }
                } else {
                    colors.add(symbol == 'c' ? 1 : 0);
                }
            }

            return rules;
        }
    }
}
