import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a file name and a list of TSXtSrv elements.
 */
class TSTrf extends TSData {

  /**
   * Id. String (Versionkennung + Datum).
   */
  protected static String IdStr =
    " 3.2.440 09.06.2006";

  /**
   * Dateiname.
   */
  private String FNme = null;

  /**
   * Name.
   */
  private String Name = null;

  /**
   * Zaehler (mehrfache Verwendung).
   */
  private int Cnt = 0;

  /**
   * Objektvektor.
   */
  private ArrayList Serv = null;

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrf}.
   */
  protected TSTrf () {
  }

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrf}.
   *
   * @param nme Dateiname. Darf nicht <i>null</i> sein.
   */
  protected TSTrf ( String nme) {
    this ();
    FNme = nme;
    // Only this constructor creates the list. Objects from the default constructor make getIt and
    // setTSrv throw IllegalArgumentException.
    Serv = new ArrayList ();
  }

  /**
   * Aendere den Namen.
   *
   * @param nv Neuer Name.
   * @return Bisheriger Name.
   */
  protected String chgNme ( String nv) {
    String ov;
    ov = Name;
    if ( nv != null) Name = nv;
    return ov;
  }

  /**
   * Hole den Iterator fuer Elemente im Vektor.
   *
   * @param sv <i>true</i> : Vektor auf Ist- Groesse trimmen.
   * @return Iterator.
   */
  protected Iterator getIt ( boolean sv) {
    if ( Serv == null) {
      throw new IllegalArgumentException (
        TSLogg.getMsg ( "Msg904", "TSTrf.getIt"));
    }
    // Trimming happens before the iterator is made, so it does not disturb the iteration.
    if ( sv) Serv.trimToSize ();
    return Serv.iterator ();
  }

  /**
   * Hole den Namen.
   *
   * @param sv <i>true</i> : Dateiname unveraendert.
   *   <i>false</i> : Dateiname in Kleinbuchstaben ohne Erweiterung.
   * @return Dateiname dieses Objekts.
   */
  protected String getNme ( boolean sv) {
    String na;
    if ( sv) {
      na = FNme;
    } else {
      na = FNme.toLowerCase ();
      // FNme must be non-null and contain ".trf" in any case. Otherwise indexOf gives -1 and
      // substring throws StringIndexOutOfBoundsException. For example, "Foo.TRF" gives "foo", and
      // "a.trf.trf" gives "a".
      na = na.substring ( 0, na.indexOf ( ".trf"));
    }
    return na;
  }

  /**
   * Anpassen des Zaehlers {@link #Cnt}.
   *
   * @param nv Aenderungswert. Negative Werte werden auf
   *   {@code -Cnt} begrenzt.
   * @return Bisheriger Wert.
   */
  protected int setCnt ( int nv) {
    int ov;
    ov = Cnt;
    // Clamped so that Cnt never drops below 0. For example, with Cnt 1 a change of -3 becomes -1.
    if ( nv < 0)  nv = Math.max ( nv, -Cnt);
    Cnt += nv;
    return ov;
  }

  /**
   * Anh&auml;ngen eines Elements an den Vektor.
   *
   * @param sv Element.
   * @return Aktuelle Anzahl der im Vektor enthaltenen Elemente.
   */
  protected int setTSrv ( TSXtSrv sv) {
    if ( Serv == null) {
      throw new IllegalArgumentException (
        TSLogg.getMsg ( "Msg904", "TSTrf.setTSrv"));
    }
    // Null elements are accepted. toStr prints them as <null>.
    Serv.add ( sv);
    return Serv.size ();
  }

  /**
   * Erzeuge einen String mit den Daten des Items.
   *
   * @return String mit den Daten des Items.
   */
  protected String toStr () {
    String ok;
    int ix, ln;

    ln = 0;

    ok = "TSTrf{'"+FNme+"'-"+Cnt+"-'";
    if ( Name == null)  ok += "<null>";
    else                ok += Name;
    if ( Serv == null)  ok += "'-0(";
    else {
      ok += "'-"+Serv.size()+"(";
      for ( ix=0; ix < Serv.size(); ++ix) {
        if ( ix > 0)  ok += ",";
        // Same 768-character line breaking as in TSTrNde.toStr.
        if ( ok.length() / 768 > ln) {
          ++ln;
          ok += TSUtil.CRLF + "                ";
        }
        TSXtSrv s;
        if ( ( s = (TSXtSrv) Serv.get ( ix)) == null)
          ok += "<null>";
        else
          ok += s.toStr ();
      }
    }
    ok += ")-";

    ok += super.toStr ();

    ok += "}";

    return ok;

  }

}
