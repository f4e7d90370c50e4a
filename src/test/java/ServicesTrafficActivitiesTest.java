/*
 * Covers services, their traffic entries and station stops. These write their definitions as lists
 * of lines, or in check mode return messages for values that are not set or not linked. A service
 * holds configuration values by index, a path and stops. A traffic entry links to a service and
 * adds times and stops, and its stops can be compared with and filled from the service's stops.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Services, traffic and activities. */
class ServicesTrafficActivitiesTest {

    /**
     * Config indices 0..3 become Efficiency, MaxWheelAcceleration, StartingSpeed and EndingSpeed,
     * and setInt 2 and 3 become StartInWorld and EndInWorld, as the written lines show.
     */
    static TSSrv service() {
        TSSrv s = new TSSrv("Main.srv");
        s.chgNme("Main");
        s.chgTNme("Train 1");
        TSPath p = new TSPath("MainPath.pat");
        p.addDta("MainPath");
        s.chgPat(p);
        s.chgCnf(0, 0.9);
        s.chgCnf(1, 0.5);
        s.chgCnf(2, 0);
        s.chgCnf(3, 10);
        s.setInt(2, 1);
        s.setInt(3, 0);
        s.crStStp(3, 0, 120.5);
        return s;
    }

    static List<String> srvLines(TSSrv s, boolean compact) {
        List<String> l = new ArrayList<>();
        for (int item = 1; item <= 12; item++)
            for (int i = 0; ; i++) {
                String t = s.crDef(item, i, compact);
                if (t == null) break;
                l.add(t);
            }
        return l;
    }

    @Test
    void serviceAndTrafficAreWrittenAndMatched() {
        TSSrv s = service();
        TSStStp stop = (TSStStp) s.getIt(false).next();
        // Linking the platform item makes the stop write 7 in place of the stored 3.
        stop.chgIRef(new TSTrItm02(7));
        assertEquals(List.of("\tName ( Main )", "\tTrain_Config ( \"Train 1\" )", "\tPathID ( MainPath )",
                             "\tMaxWheelAcceleration ( 0.5 )", "\tEfficiency ( 0.9 )", "\tTimeTable (",
                             "\t\tStartingSpeed ( 0 )", "\t\tEndingSpeed ( 10 )", "\t\tStartInWorld ( 1 )",
                             "\t\tEndInWorld ( 0 )", "\t\tStationStop (", "\t\t\tPlatformStartID ( 7 )",
                             "\t\t\tDistanceDownPath ( 120.5 )", "\t\t\tSkipCount ( 0 )", "\t\t)", "\t)"),
                     srvLines(s, true));

        TSTrf trf = new TSTrf("Main.trf");
        TSXtSrv x = new TSXtSrv("Main");
        x.chgRef(s);
        x.setTime(3600);
        x.crStStp(3600, 3660, 3, 0, 120);
        assertEquals(1, trf.setTSrv(x));
        assertSame(x, trf.getIt(true).next());
        List<String> l = new ArrayList<>();
        // crDef is called twice per line; each call with the same index gives the same line, and
        // the loop ends at the first null.
        for (int i = 0; x.crDef(i, false) != null; i++) l.add(x.crDef(i, false));
        assertEquals(List.of("\tService_Definition ( Main 3600", "\t\tArrivalTime ( 3600 )", "\t\tDepartTime ( 3660 )",
                             "\t\tSkipCount ( 0 )", "\t\tDistanceDownPath ( 120 )", "\t\tPlatformStartID ( 3 )", "\t)"), l);
        // In check mode stop 0 needs a linked platform, while the plain writing above used the
        // stored 3.
        assertEquals("stop 0: platform not linked", x.crDef(5, true));

        TSStStp step = (TSStStp) x.getIt(false).next();
        // Distances 120 and 120.5 differ by 0.5: within tolerance 1.0 chkStp gives false, and with
        // 0.1 it gives true.
        assertFalse(step.chkStp(stop, 1.0));
        assertTrue(step.chkStp(stop, 0.1));
        // setVal copies the service stop's distance and linked platform into the traffic stop, as
        // the next two lines show.
        assertNull(step.setVal(stop));
        assertEquals("\t\tDistanceDownPath ( 120.5 )", step.crDef(3, 0, true));
        assertEquals("\t\tPlatformStartID ( 7 )", step.crDef(4, 0, true));
        assertEquals("**3", step.setVal(stop));
    }

    @Test
    void missingServiceValuesAndStopRules() {
        TSSrv e = new TSSrv("E.srv");
        // Missing values are marked by -1 for the platform, Integer.MIN_VALUE for the skip count
        // and NaN for the distance.
        e.crStStp(-1, Integer.MIN_VALUE, Double.NaN);
        List<String> l = srvLines(e, true);
        for (String k : new String[] {"service name missing", "train configuration missing", "path name missing",
                                      "MaxWheelAcceleration missing", "Efficiency missing", "StartingSpeed missing",
                                      "EndingSpeed missing", "StartInWorld missing", "EndInWorld missing",
                                      "TimeTable stop 0: platform missing", "TimeTable stop 0: distance missing",
                                      "TimeTable stop 0: skip count missing"})
            assertTrue(l.contains(k), k + " in " + l);
        // Plain writing replaces missing values with placeholders: a quoted blank name and
        // platform 0.
        assertEquals("\tName ( \" \" )", e.crDef(1, 0, false));
        assertEquals("\t\t\tPlatformStartID ( 0 )", e.crDef(11, 1, false));
        e.chgPNme("P");
        // A path name alone fails the check, which needs a linked path, but plain writing uses the
        // name.
        assertEquals("path not linked", e.crDef(3, 0, true));
        assertEquals("\tPathID ( P )", e.crDef(3, 0, false));
        assertEquals("unknown service item 13", e.crDef(13, 0, true));
        assertEquals("no station stops", new TSSrv().crDef(11, 0, true));
        // Only indices 0..3 are valid; the message names the argument position and the bad value.
        IllegalArgumentException x = assertThrows(IllegalArgumentException.class, () -> e.chgCnf(4, 1));
        assertEquals("chgCnf: argument 1 has an invalid value (4)", x.getMessage());

        TSStStp stop = new TSStStp(3, 0, 100);
        // True marks a stop that differs; here platform 4 or skip count 1 differs from 3 and 0.
        assertTrue(new TSStStp(1, 2, 4, 0, 100).chkStp(stop, 1));        // other platform
        assertTrue(new TSStStp(1, 2, 3, 1, 100).chkStp(stop, 1));        // other skip count
        assertTrue(new TSStStp(3, 0, 100).chkStp(stop, 1));              // neither written
        assertEquals("**4", new TSStStp(1, 2, 4, 0, 100).setVal(stop));
        assertEquals("**1", new TSStStp(3, 0, 100).setVal(stop));
        // The arguments are arrival, departure, platform, skip count and distance, each set to its
        // missing marker; the second crDef argument, 2, is the stop number in the messages.
        TSStStp step = new TSStStp(Integer.MIN_VALUE, Integer.MIN_VALUE, -1, Integer.MIN_VALUE, Double.NaN);
        assertEquals(List.of("stop 2: arrival time missing", "stop 2: departure time missing", "stop 2: skip count missing",
                             "stop 2: distance missing", "stop 2: platform missing", "stop 2: unknown item 5"),
                     List.of(step.crDef(0, 2, true), step.crDef(1, 2, true), step.crDef(2, 2, true),
                             step.crDef(3, 2, true), step.crDef(4, 2, true), step.crDef(5, 2, true)));
        TSXtSrv bare = new TSXtSrv("B");
        // A traffic entry needs a linked service before anything else is checked, then its own
        // time; plain writing writes 0 for the time.
        assertEquals("service definition not linked", bare.crDef(0, true));
        bare.chgRef(e);
        assertEquals("service time missing", bare.crDef(0, true));
        assertEquals("\tService_Definition ( B 0 )", bare.crDef(0, false));
        assertEquals("no stops", new TSXtSrv().crDef(1, true));
    }

}
