/**
 * Transfer object. The base constructor receives 12 alongside class and id.
 */
class TSTransf extends TSUiD {

  /**
   * Id. String (Versionkennung + Datum).
   */
  protected static String IdStr =
    " 3.2.230 01.03.2006";

  /**
   * Maske der zulaessigen Datenworte der Basisklasse.
   */
  private static final int valMsk = 0x6780001;

  /**
   * Maske der benoetigten Datenworte der Basisklasse.
   */
  private static final int reqMsk = 0x680007;

  /**
   * Zusatzmaske, einschraenkbar ueber {@link #mskAdd(int)}.
   */
  private static int addMsk = 0x6000000;

  /**
   * Namen der request data items.
   */
  private static String [] reqNme = {
      "UiD", "Width", "Height", "FileName", "Position", "QDirection"
  };

  /**
   * Name.
   */
  private String Nme = null;

  /**
   * Erzeuge ein Objekt des Typs {@link TSTransf}.
   */
  protected TSTransf () {
  }

  /**
   * Erzeuge ein Objekt des Typs {@link TSTransf}.
   *
   * @param oid Objekt-Id.
   * @param sl StaticDetailLevel.
   */
  protected TSTransf ( int oid, int sl) {
    super ( oid, 12, sl);
  }

  /**
   * Aendere den Namen.
   *
   * @param nv Neuer Wert.
   * @return Bisheriger Wert.
   */
  protected String chgNme ( String nv) {
    String ov;
    ov = Nme;
    if ( nv != null) Nme = nv;
    return ov;
  }

  /* (Kein Javadoc)
   * @see TSUiD#crDef (int, int, boolean, boolean)
   */
  @Override protected String crDef ( int typ, int sel, boolean sv,
    boolean nd) {
    String ok;

    // Any positive selection returns null before dispatch, including for types handled by the base
    // class.
    if ( sel > 0)  return null;

    switch ( typ) {

      case 0x01:
        // Width and Height come from data slots 0 and 1, which setDef fills for types 0x01 and
        // 0x02.
        ok = "\t\tWidth ("+getDta ( 0)+")";
        break;

      case 0x02:
        ok = "\t\tHeight ("+getDta ( 1)+")";
        break;

      default:
        ok = super.crDef ( typ, sel, sv, nd);
        break;

    }

    return ok;

  }

  /**
   * Hole die Kontrollmaske zum Index.
   *
   * @param ix Index.
   * @return Maske (-1 bei negativem Index).
   */
  protected int getCtl ( int ix) {
    // 0 gives the required mask, 1 the valid mask, 2 the additional mask after tstMsk. Other
    // non-negative indices give 0, negative ones -1.
    switch ( ix) {
      case 0:
        return reqMsk;
      case 1:
        return valMsk;
      case 2:
        return tstMsk ( addMsk);
      default:
        return ix >= 0  ?  0  :  -1;
    }
  }

  /**
   * Hole den Namen eines benoetigten Items.
   *
   * @param ix Index des Bits
   * @return Name (kann <i>null</i> sein).
   */
  protected String getItem ( int ix) {
    if ( ix < 0  ||  ix >= reqNme.length)  return null;
    return reqNme [ix];
  }

  /**
   * Liefert den Namen des Objekts.
   *
   * @param full Wird hier nicht ausgewertet.
   * @return Name.
   */
  protected String getName ( boolean full) {
    return "Transfer";
  }

  /**
   * Maske fuer Data Selection.
   *
   * @param msk Maske.
   */
  protected static void mskAdd ( int msk) {
    // The mask can only lose bits, never regain them. Because it is static, this applies to every
    // TSTransf.
    addMsk &= msk;
  }

  /* (non-Javadoc)
   * @see TSUiD#setDef(int, int)
   */
  @Override protected String setDef ( int typ, int id) {
    String ok, w;

    ok = null;
    switch ( typ) {

      case 0x01:
        // The value is message text built from Nme, id and typ and padded with a space on each
        // side.
        w = " " + TSLogg.getMsg ( "TSUidXC1", Nme, id, typ) + " ";
        chgDta ( 0, w);
        ok = "Transfer(" + id + ")-Width";
        break;

      case 0x02:
        w = " "+TSLogg.getMsg ( "TSUidXC2", Nme, id, typ)+" ";
        chgDta ( 1, w);
        ok = "Transfer(" + id + ")-Height";
        break;

      case 25:
        chgVKng ( 15);
        ok = "Transfer(" + id + ")-VDbId";
        break;

      case 26:
        ok = "Transfer("+id+")-StaticDetailLevel";
        break;
    }

    return ok;

  }

  /**
   * Erzeuge einen String mit den Daten des Items.
   *
   * @return String mit den Daten des Items.
   */
  protected String toStr () {
    String ok;

    ok = toStr ( false);

    ok += ":'" + Nme + "'}";

    return ok;

  }

}
