import java.util.ArrayList;

/**
 * Node joining tracks. Typ is the number of connected tracks and sizes NdNr and NdRef. IdRef is
 * sized separately by cp.
 */
class TSTrNde extends TSCmn {

  /**
   * Id. String (Versionkennung + Datum).
   */
  protected static String IdStr =
    " 3.3.03 15.01.2007";

  /**
   * Typ: Anzahl der verbundenen Tracks.
   */
  private int Typ = 0;

  /**
   * Nummer.
   */
  private int Nr = 0;

  /**
   * Index im Vektor.
   */
  private int Ix = 0;

  /**
   * PinCount: Anzahl der Pins.
   */
  private int Pin = 1;

  /**
   * Zaehler zum Mitzaehlen der Tracks, die mit diesem Knoten verbun-
   * den sind. Initial 0.
   */
  private int Cnt = 0;

  /**
   * Referenzen auf die Items, die mit den Nodes des Tracks verbunden
   * sind.
   */
  private ArrayList ItRef = null;

  /**
   * NodeId-Elemente.
   */
  private TSNode[] IdRef = null;

  /**
   * Nummern der Tracks, die in den NodeId-Elementen referenziert wer-
   * den.
   */
  private int[] NdNr = null;

  /**
   * Referenzen auf Elemente des Typs {@link TSTrNde}, zusaetzlich zu
   * den Nummern <i>NdNr[]</i>.
   */
  private TSTrNde[] NdRef = null;

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrNde}.
   */
  protected TSTrNde () {
  }

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrNde}.
   *
   * @param typ Typ des Knotens.
   * @param nr Nummer.
   * @param cp Anzahl der Nodes, die mit diesem verbunden sind.
   */
  protected TSTrNde ( int typ, int nr, int cp) {
    this ();
    Typ = typ;
    // Ix and Nr start equal. chgIx changes only Ix, so getNr(true) keeps the construction number.
    Ix = nr;
    this.Nr = nr;
    IdRef = new TSNode [cp];
    for ( int i=0; i < cp; ++i) {
      IdRef [i] = null;
    }
    // Integer.MAX_VALUE marks an unused slot. setTyp, chgNdNr and toStr test for it.
    NdNr = new int [typ];
    for ( int i=0; i < typ; ++i) {
      NdNr [i] = Integer.MAX_VALUE;
    }
    NdRef = new TSTrNde [typ];
    for ( int i=0; i < typ; ++i) {
      NdRef [i] = null;
    }
  }

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrNde}.
   *
   * @param nr Nummer.
   */
  protected TSTrNde ( int nr) {
    // This constructor leaves Typ at 0 and all arrays null. setTyp then refuses every change of
    // type, and get$Nde needs IdRef, so get$Nde must only be used on nodes built with the
    // three-argument constructor.
    this ();
    Ix = nr;
    this.Nr = nr;
    setMsk ( 0x16);
  }

  /**
   * Aendere die Nummer/den Index des Objekts.
   *
   * @param nv Neuer Wert. Muss {@code > 0} sein.
   * @return Bisheriger Wert.
   */
  protected int chgIx ( int nv) {
    int ov;
    ov = Ix;
    // Zero and negative values are ignored, so index 0 can only come from a constructor.
    if ( nv > 0)  Ix = nv;
    return ov;
  }

  /**
   * Aendere die Referenz auf ein Node- Element des Tracks.
   *
   * @param nr Nummer des Nodeelements (Index in {@link #IdRef}).
   * @param nv Neuer Wert.
   * @return Bisheriger Wert.
   */
  protected TSNode chgNde ( int nr, TSNode nv) {
    TSNode ov;
    if ( IdRef == null)  return null;
    // An out-of-range index returns null, the same as an empty slot, so callers cannot tell the
    // two apart.
    if ( nr < 0  ||  nr >= IdRef.length)  return null;
    ov = IdRef [nr];
    if ( nv != null)  IdRef [nr] = nv;
    return ov;
  }

  /**
   * Aendere den Node- Eintrag des Tracks, mit dem diese Node<sub>xx</sub>
   * verkn&uuml;pft ist.
   *
   * @param nr Nummer des Nodeelements (Index in {@link #NdNr}).
   * @param nv Neuer Wert.
   * @return Bisheriger Wert.
   */
  protected int chgNdNr ( int nr, int nv) {
    int ov;
    if ( NdNr == null)  return Integer.MIN_VALUE;
    // The bound is Typ rather than NdNr.length. Both always change together, in the constructor
    // and in setTyp. Integer.MIN_VALUE signals an invalid index.
    if ( nr < 0  ||  nr >= Typ)  return Integer.MIN_VALUE;
    ov = NdNr [nr];
    // MAX_VALUE cannot be written, so a used slot cannot be marked unused again through this
    // method.
    if ( nv != Integer.MAX_VALUE)  NdNr [nr] = nv;
    return ov;
  }

  /**
   * Pr&uuml;fe, ob in der Tabelle {@link #ItRef} noch Elemente vor-
   * handen sind. Falls erw&uuml;nscht, l&ouml;sche alle Elemente
   * zuerst.
   * <br>
   * {@link #ItRef} wird auf &quot;null&quot; gesetzt, sofern keine
   * Elemente vorhanden sind.
   *
   * @param sv <i>true</i> : alle Elemente in Tabelle {@link #ItRef}
   *   vor dem Test l&ouml;schen.
   *
   * @return Status:
   * <br>  <i>true</i> : Tabelle war nicht vorhanden oder ist leer.
   * <br>  <i>false</i> : Tabelle enth&auml;lt noch Elemente.
   */
  protected boolean chkItm ( boolean sv) {
    if ( ItRef == null)  return true;
    if ( sv)  ItRef.clear ();
    if ( ItRef.size () > 0)  return false;
    // An emptied table is dropped, so a later getItm with a size above 0 creates a fresh list.
    ItRef = null;
    return true;
  }

  /**
   * Aendere (fuellen, ersetzen) die Referenz auf ein Trackelement des
   * Typs {@link TSTrNde}.
   *
   * @param nr Nummer des Nodeelements.
   * @param nv Neuer Wert.
   * @return Bisheriger Wert (kann <i>null</i> sein).
   */
  protected TSTrNde chgRef ( int nr, TSTrNde nv) {
    TSTrNde ov;
    if ( NdRef == null)  return null;
    if ( nr < 0  ||  nr >= Typ)  return null;
    ov = NdRef [nr];
    if ( nv != null)  NdRef [nr] = nv;
    return ov;
  }

  /**
   * Hole die Anzahl der Elemente in der Tabelle {@link #IdRef}.
   *
   * @return Anzahl der Elemente in der Tabelle {@link #IdRef}.
   */
  protected int get$Nde () {
    return IdRef.length;
  }

  /**
   * Hole die Tabelle {@link #ItRef}, bei <i>siz</i> gr&ouml;&szlig;er
   * als Null wird die Tabelle vorher erzeugt (falls notwendig).
   *
   * @param siz Gr&ouml;&szlig;e der Tabelle ({@code >= 0}).
   * @return Tabelle {@link #ItRef}, kann <i>null</i> sein.
   */
  protected ArrayList getItm ( int siz) {
    // Negative sizes count as 0, and size 0 never creates the list.
    if ( siz < 0)  siz = 0;
    if ( ItRef == null  &&  siz > 0)
      ItRef = new ArrayList ( siz);
    return ItRef;
  }

  /**
   * Hole die Nummer des Objekts in direkt darstellbarer Form.
   *
   * @param sv <i>true</i> : Objekt-Nummer,
   *   <i>false</i> : Index im Vektor.
   * @return Nummer.
   */
  protected int getNr ( boolean sv) {
    if ( sv)  return Nr;
    else      return Ix;
  }

  /**
   * Hole die PinCount-Daten in direkt darstellbarer Form.
   *
   * @return PinCount-Daten.
   */
  protected String getPin () {
    String ok;
    ok = "\t\t\t" + "TrPins" +
    " ( "+Pin+" "+(Typ-Pin);
    return ok;
  }

  /**
   * Hole den Typ des Objekts.
   *
   * @return {@link #Typ}.
   */
  protected int getTyp () {
    return Typ;
  }

  /**
   * Anpassen des Zaehlers {@link #Cnt}.
   *
   * @param cv Aenderungswert. Negative Werte werden auf
   *   {@code -Cnt} begrenzt.
   * @return Bisheriger Wert.
   */
  protected int setCnt ( int cv) {
    int ov;
    ov = Cnt;
    // Clamping keeps Cnt from going below 0. For example, with Cnt 2 a change of -5 becomes -2 and
    // Cnt ends at 0.
    if ( cv < 0)  cv = Math.max ( cv, -Cnt);
    Cnt += cv;
    return ov;
  }

  /**
   * Setze den Typ und damit verbunden die Anzahl der Nodes, die mit
   * diesem Element verbunden sind.
   *
   * @param nt Neuer Typ. Muss {@code >= 4} und {@code < 32} sein und
   *   darf nicht kleiner als der bisherige Typ sein.
   * @param pv Pin- Zaehler.
   * @return <i>null</i> bei Erfolg, sonst eine Fehlermeldung (z.B.
   *   wenn Array- Eintr&auml;ge nicht mehr auf MAX_VALUE stehen).
   */
  protected String setTyp ( int nt, int pv) {
    String msg;

    // The same type only updates Pin. This is allowed even when Typ is below 3.
    if ( nt == Typ) {
      Pin = pv;
      return null;
    }

    // Wenn aktueller Typ weniger als 3 ist, geht gar kein setTyp.
    if ( Typ < 3)  return TSLogg.getMsg ( "TSTrNdT1", Typ);

    // Bereich pruefen, keine Verkleinerung erlaubt
    if ( nt < 4  ||  nt >= 32)  msg = TSLogg.getMsg ( "TSTrNdT2", nt);
    else
    if ( nt < Typ)  msg = TSLogg.getMsg ( "TSTrNdT3", null, Typ, nt);
    else                    msg = null;
    if ( msg != null)  return msg;

    // Nur unbelegte Eintraege (MAX_VALUE) erlaubt
    for ( int i=0; i < Typ; ++i) {
      // A change is allowed only while every slot is unused, because both arrays are replaced
      // below and any old entry would be lost.
      if ( NdNr [i] != Integer.MAX_VALUE)
        return TSLogg.getMsg ( "TSTrNdT4", i);
    }

    Typ = nt;
    Pin = pv;

    // The arrays are rebuilt with the new size. IdRef keeps its length.
    NdNr = new int [nt];
    for ( int i=0; i < nt; ++i) {
      NdNr [i] = Integer.MAX_VALUE;
    }

    NdRef = new TSTrNde [nt];
    for ( int i=0; i < nt; ++i) {
      NdRef [i] = null;
    }

    setMsk ( 0x11);

    return null;

  }

  /**
   * Erzeuge einen String mit den Daten des Items.
   *
   * @return String mit den Daten des Items.
   */
  protected String toStr () {
    String ok;
    int ln;

    ln = 0;

    ok = "TSTrNde{";
    ok += Typ + "," + Ix + "(";
    for ( int i=0; i < Typ; ++i) {
      if ( i > 0)  ok += ",";
      ok += ( NdNr [i] == Integer.MAX_VALUE  ?
        "<>"  :  ""+NdNr [i]);
    }
    ok += ")-";

    if ( ItRef != null) {

      ok += ""+ItRef.size ()+"[";
      for ( int i=0; i < ItRef.size (); ++i) {
        if ( i > 0)  ok += ",";
        TSRefC tr;
        tr = (TSRefC) ItRef.get ( i);
        // Entries must be TSRefC objects. When one holds an item reference, that item's index is
        // shown, otherwise its stored number.
        if ( tr.chgRef ( null) != null)
          ok += ""+((TSTrItm) tr.chgRef ( null)).getNr ( false);
        else
          ok += ""+tr.chgNr ( Integer.MIN_VALUE);
      }
      ok += "]-";

    } else {

      ok += "?[]-";

    }

    if ( IdRef != null) {

      ok += ""+IdRef.length+"[";
      for ( int i=0; i < IdRef.length; ++i) {
        if ( i > 0)  ok += ",";
        // A line break is added each time the text passes another multiple of 768 characters. For
        // example, at 800 characters ln becomes 1, and the next break comes after 1536.
        if ( ok.length() / 768 > ln) {
          ++ln;
          ok += TSLogg.getEOL ( 1) +
                "                ";
        }
        // Every IdRef slot must be filled here. A slot still null from the constructor throws
        // NullPointerException.
        ok += IdRef [i].toStr ();
      }
      ok += "]";
    } else {
      ok += "0[]";
    }

    ok += "-";

    ok += super.toStr ();

    ok += "}";

    return ok;

  }

}
